/*
 * Fetches daily weather through the repository's weather service and wraps that call in a
 * parameterless suspend function object, so the request can be built now and run later.
 */
package com.velmelin.znswwdj.splash.repo

import com.dream.baselib.network.BaseResponse
import com.velmelin.znswwdj.splash.bean.WeatherDay
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * Returns the raw response like the hourly request; dailysteps is passed through unchanged.
 */
suspend fun MainRepository.fetchDailyWeather(
    x: String,
    y: String,
    dailysteps: String,
): Response<BaseResponse<WeatherDay>> = weatherService.getDailyWeather(x, y, dailysteps)

/**
 * Holds the repository and the three request strings from construction.
 */
class DailyWeatherRequest(
    private val repo: MainRepository,
    private val x: String,
    private val y: String,
    private val dailysteps: String,
    continuation: Continuation<*>?,
) : suspend () -> Response<BaseResponse<WeatherDay>> {
    // Each call issues a new request with the stored values.
    override suspend fun invoke() = repo.fetchDailyWeather(x, y, dailysteps)
}
