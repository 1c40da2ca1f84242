/*
 * Adapts one HomeViewModel result handler to a Kotlin one-argument function. One class can then
 * serve as the callback for each day, hourly and calendar result or error. The selector fixed at
 * construction picks the handler that invoke forwards to. The argument is cast to that handler's
 * type, and every branch returns Unit.
 */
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
        switch (this.selector) {
            case 0:
                this.viewModel.onWeatherDayLoaded((WeatherDay) value); return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.onWeatherDayListError((String) value); return kotlin.Unit.INSTANCE;
            case 2:
                this.viewModel.onWeatherHourlyLoaded((WeatherDay) value); return kotlin.Unit.INSTANCE;
            case 3:
                this.viewModel.onWeatherHourlyError((String) value); return kotlin.Unit.INSTANCE;
            case 4:
                this.viewModel.onCalendarLoaded((Map) value); return kotlin.Unit.INSTANCE;
            // Reached by any selector other than 0 to 4. The value must then be a String, or the
            // cast throws ClassCastException.
            default:
                this.viewModel.onCalendarError((String) value); return kotlin.Unit.INSTANCE;
        }
    }
}
