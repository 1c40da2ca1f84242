/*
 * Suspend extension passing x, y and hourlysteps unchanged to the service's hourly weather call,
 * returning the raw Retrofit response.
 */
package com.velmelin.znswwdj.splash.repo

import com.dream.baselib.network.BaseResponse
import com.velmelin.znswwdj.splash.bean.WeatherDay
import retrofit2.Response

suspend fun MainRepository.fetchHourlyWeather(
    x: String,
    y: String,
    hourlysteps: String,
): Response<BaseResponse<WeatherDay>> = weatherService.getHourlyWeather(x, y, hourlysteps )
