package com.velmelin.znswwdj.splash.repo

import com.dream.baselib.network.BaseResponse
import com.velmelin.znswwdj.splash.bean.WeatherDay
import retrofit2.Response

/**
 * Returns the raw response like the hourly request; dailysteps is passed through unchanged.
 */
suspend fun MainRepository.fetchDailyWeather(
    x: String,
    y: String,
    dailysteps: String,
): Response<BaseResponse<WeatherDay>> = weatherService.getDailyWeather(x, y, dailysteps)
