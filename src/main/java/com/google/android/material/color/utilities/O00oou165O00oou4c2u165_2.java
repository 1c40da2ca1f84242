package com.google.android.material.color.utilities;

import java.util.function.Function;

/**
 * Applies one of the {@link MaterialDynamicColors} scheme functions to a {@link DynamicScheme},
 * chosen by index.
 */
public final class O00oou165O00oou4c2u165_2 implements Function {
    /**
     * Set once at construction, so a given instance always takes the same branch in apply.
     */
    public final int oOoOŞoOoO๓Ş;

    public O00oou165O00oou4c2u165_2(int index) {
        this.oOoOŞoOoO๓Ş = index;
    }

    @Override
    public Object apply(Object o) {
        // An argument that is not a DynamicScheme fails here with ClassCastException. Null passes
        // the cast and reaches the chosen method.
        DynamicScheme scheme = (DynamicScheme) o;
        switch (oOoOŞoOoO๓Ş) {
            case 0: return MaterialDynamicColors.oO000ǋoO000ٷǋ(scheme);
            case 1: return MaterialDynamicColors.o0000Ơo0000ୋƠ(scheme);
            case 2: return MaterialDynamicColors.OOOoɁOOOoćɁ(scheme);
            case 3: return MaterialDynamicColors.oooOOȌoooOOšȌ(scheme);
            case 4: return MaterialDynamicColors.Ooo0oƘOoo0oฑƘ(scheme);
            case 5: return MaterialDynamicColors.OOoOŽOOoOࣗŽ(scheme);
            case 6: return MaterialDynamicColors.O0o0OŮO0o0OࢎŮ(scheme);
            case 7: return MaterialDynamicColors.o0o0ƽo0o0Ȋƽ(scheme);
            case 8: return MaterialDynamicColors.OOooɅOOooӒɅ(scheme);
            case 9: return MaterialDynamicColors.ooooȑooooސȑ(scheme);
            case 10: return MaterialDynamicColors.OooooƞOooooלƞ(scheme);
            // Every index outside 0 to 10, negatives included, lands here.
            default: return MaterialDynamicColors.OO0oOȶOO0oOګȶ(scheme);
        }
    }
}
