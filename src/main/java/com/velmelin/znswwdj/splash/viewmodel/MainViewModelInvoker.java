/*
 * Wraps one MainViewModel user-id handler as a Kotlin one-argument function. The selector given at
 * construction chooses the success or error handler for each of the two user-id calls. invoke
 * casts the argument to String and returns Unit.
 */
package com.velmelin.znswwdj.splash.viewmodel;

import kotlin.jvm.functions.Function1;

public final class MainViewModelInvoker implements Function1 {
    public final int selector;
    public final MainViewModel viewModel;

    public MainViewModelInvoker(MainViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                this.viewModel.onUserIdLoadingSuccess((String) value); return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.onUserIdLoadingError((String) value); return kotlin.Unit.INSTANCE;
            case 2:
                this.viewModel.onUserIdSuccess((String) value); return kotlin.Unit.INSTANCE;
            // Reached by any selector other than 0, 1 or 2, so an unexpected selector goes to this
            // error handler.
            default:
                this.viewModel.onUserIdError((String) value); return kotlin.Unit.INSTANCE;
        }
    }
}
