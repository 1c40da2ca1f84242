/*
 * Nested holders for the daily weather response.
 */
package com.velmelin.znswwdj.splash.bean

/**
 * The decrypted daily weather: one entry per day in every list, today first.
 */
data class WeatherDate(val result: DailyResult)

data class DailyResult(val daily: Daily)

/**
 * combineDailyData walks skycon_08h_20h by index, so the other five lists must be at least as
 * long.
 */
data class Daily(
    val skycon_08h_20h: List<Skycon08h20h>,
    val skycon_20h_32h: List<Skycon08h20h>,
    val temperature: List<Temperature>,
    val wind: List<Wind>,
    val humidity: List<Humidity>,
    val precipitation: List<Precipitation>,
    val air_quality: AirQuality,
    val life_index: LifeIndex
)

data class Wind(val max: WindSpeed)

/**
 * speed in km/h, direction in degrees clockwise from north.
 */
data class WindSpeed(val speed: Double, val direction: Double)

/**
 * probability in percent.
 */
data class Precipitation(val probability: Int)

/**
 * Air quality as two lists whose entries each carry an average value.
 */
data class AirQuality(val aqi: List<Aqi>, val pm25: List<Pm25>)

data class Aqi(val avg: AqiValue)

data class AqiValue(val chn: Int)

data class Pm25(val avg: Int)
