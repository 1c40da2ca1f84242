/*
 * Nested holders for the hourly weather response.
 */
package com.velmelin.znswwdj.splash.bean

/**
 * The decrypted hourly weather: one entry per hour in every list, the current hour first.
 */
data class DayHourBean(val result: HourlyResult)

data class HourlyResult(val hourly: Hourly)

/**
 * The three lists are read together by index, so entry i of each one describes the same hour.
 */
data class Hourly(
    val skycon: List<HourlySkycon>,
    val temperature: List<HourlyTemperature>,
    val wind: List<HourlyWind>
)

/**
 * datetime like "2026-12-16T14:00+08:00".
 */
data class HourlySkycon(val datetime: String, val value: String)

data class HourlyTemperature(val value: Double)

data class HourlyWind(val speed: Double, val direction: Double)
