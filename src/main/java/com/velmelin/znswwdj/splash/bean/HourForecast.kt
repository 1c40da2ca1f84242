package com.velmelin.znswwdj.splash.bean

/**
 * One row of the 24-hour forecast.
 */
data class HourForecast(
    val datetime: String,
    val skycon: HourlySkycon,
    val temperature: HourlyTemperature,
    val wind: HourlyWind
)
