package com.velmelin.znswwdj.splash.viewmodel;

import com.velmelin.znswwdj.splash.bean.WeatherDay;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class HomeViewModelInvoker implements Function1 {
    public final int selector;
    public final HomeViewModel viewModel;

    public HomeViewModelInvoker(HomeViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object value) {
        // Each selector fixes one callback: 0 and 2 take a WeatherDay and 4 takes a Map. 1, 3 and
        // any other value take an error String, and a value of the wrong type throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                return HomeViewModel.onWeatherDayLoaded(this.viewModel, (WeatherDay) value);
            case 1:
                return HomeViewModel.onWeatherDayListError(this.viewModel, (String) value);
            case 2:
                return HomeViewModel.onWeatherHourlyLoaded(this.viewModel, (WeatherDay) value);
            case 3:
                return HomeViewModel.onWeatherHourlyError(this.viewModel, (String) value);
            case 4:
                return HomeViewModel.onCalendarLoaded(this.viewModel, (Map) value);
            default:
                return HomeViewModel.onCalendarError(this.viewModel, (String) value);
        }
    }
}
