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
        // The selector fixes the callback at construction: 0 and 1 go to the loading success and
        // error, and 2 to success. Any other value takes the error path, and the value must be a
        // String.
        switch (this.selector) {
            case 0:
                return MainViewModel.onUserIdLoadingSuccess(this.viewModel, (String) value);
            case 1:
                return MainViewModel.onUserIdLoadingError(this.viewModel, (String) value);
            case 2:
                return MainViewModel.onUserIdSuccess(this.viewModel, (String) value);
            default:
                return MainViewModel.onUserIdError(this.viewModel, (String) value);
        }
    }
}
