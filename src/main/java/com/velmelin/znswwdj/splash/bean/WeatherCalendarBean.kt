package com.velmelin.znswwdj.splash.bean

/**
 * One cell of the month grid; the weather fields stay null for days without forecast data.
 */
data class WeatherCalendarBean(
    val day: String,
    val lunarCalendar: String,
    val surfaceTemperature: Temperature? = null,
    val daytimeWeather: Skycon08h20h? = null,
    val windSpeed: Wind? = null,
    val humidity: Humidity? = null,
    val precipitation: Precipitation? = null
)
