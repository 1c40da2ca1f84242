/*
 * Wraps a TheOldAlmanacViewModel calendar handler as a Kotlin one-argument function. Selector 0
 * forwards a loaded Map, and any other selector forwards an error String. invoke returns Unit
 * either way.
 */
package com.velmelin.znswwdj.splash.viewmodel;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class TheOldAlmanacViewModelInvoker implements Function1 {
    public final int selector;
    public final TheOldAlmanacViewModel viewModel;

    public TheOldAlmanacViewModelInvoker(TheOldAlmanacViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                this.viewModel.onCalendarLoaded((Map) value); return kotlin.Unit.INSTANCE;
            // Reached by every selector except 0. The value must be a String here, or the cast
            // throws ClassCastException.
            default:
                this.viewModel.onCalendarError((String) value); return kotlin.Unit.INSTANCE;
        }
    }
}
