/*
 * Thin wrapper whose calls forward to top-level fetch functions. The WeatherService is created
 * from NetworkClient.getRetrofit() when the repository is built.
 */
package com.velmelin.znswwdj.splash.repo

import app.weather.network.WeatherService
import com.dream.baselib.network.NetworkClient

/**
 * The view models' access to the backend; each request returns the raw Retrofit response.
 */
class MainRepository {
    val weatherService: WeatherService = NetworkClient.getRetrofit().create(WeatherService::class.java)

    suspend fun getCalendarList(day: String) = fetchDayData(day)

    suspend fun getWeatherDayList(x: String, y: String, steps: String) = fetchDailyWeather(x, y, steps)

    suspend fun getWeatherhourlyList(x: String, y: String, steps: String) = fetchHourlyWeather(x, y, steps)

    suspend fun fetchData(id: String) = fetchUrl()
}
