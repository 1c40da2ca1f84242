/*
 * Raw java.util.function.Function that reads one DynamicScheme property per call, picked by the
 * index fixed at construction, and returns it as an Object.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

/**
 * Applies one of the {@link MaterialDynamicColors} scheme functions to a {@link DynamicScheme},
 * chosen by index.
 */
public final class SchemePropertyFunction implements Function {
    /**
     * Set once at construction, so a given instance always takes the same branch in apply.
     */
    public final int index;

    public SchemePropertyFunction(int index) {
        this.index = index;
    }

    @Override
    public Object apply(Object o) {
        // An argument that is not a DynamicScheme fails here with ClassCastException. Null passes
        // the cast and reaches the chosen method.
        DynamicScheme scheme = (DynamicScheme) o;
        switch (index) {
            // Indexes 0 to 5 return the six tonal palettes.
            case 0: return scheme.primaryPalette;
            case 1: return scheme.secondaryPalette;
            case 2: return scheme.tertiaryPalette;
            case 3: return scheme.neutralPalette;
            case 4: return scheme.neutralVariantPalette;
            case 5: return scheme.errorPalette;
            case 6: return scheme.sourceColorHct;
            case 7: return scheme.variant;
            // isDark and contrastLevel are primitives, so returning them as Object boxes them to
            // Boolean and Double.
            case 8: return scheme.isDark;
            case 9: return scheme.contrastLevel;
            // A new MaterialDynamicColors is made on every call of this branch, and highestSurface
            // receives the scheme itself.
            case 10: return new MaterialDynamicColors().highestSurface(scheme);
            // Every index outside 0 to 10, negatives included, lands here.
            default: return scheme.sourceColorArgb;
        }
    }
}
