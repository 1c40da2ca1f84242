package com.velmelin.znswwdj.splash.bean

/**
 * One day of the daily forecast, gathered from the parallel lists of Daily.
 */
data class CombinedWeatherData(
    val daytimeWeather: Skycon08h20h,
    val eveningWeather: Skycon08h20h,
    val surfaceTemperature: Temperature,
    val windSpeed: Wind,
    val humidity: Humidity,
    val precipitation: Precipitation
)
