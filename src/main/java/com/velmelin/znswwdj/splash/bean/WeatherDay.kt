package com.velmelin.znswwdj.splash.bean

/**
 * The weather endpoints' data: d is the encrypted weather JSON, i the IV it was encrypted with.
 */
data class WeatherDay(val d: String, val i: String)
