/*
 * Packages a weather request as a suspend callable. Invoking it builds a DailyWeatherRequest from
 * the view model's mainRepo and the given x, y and dailysteps strings, then returns safeApiCall's
 * ApiResult.
 */
package com.velmelin.znswwdj.splash.viewmodel

import com.dream.baselib.network.ApiResult
import com.dream.baselib.network.safeApiCall
import com.velmelin.znswwdj.splash.bean.WeatherDay
import com.velmelin.znswwdj.splash.repo.DailyWeatherRequest

class WeatherFetchLambda(private val viewModel: HomeViewModel,private val x: String, private val y: String, private val dailysteps: String){
    suspend operator fun invoke(): ApiResult<WeatherDay> {
        return viewModel.run {
            // The three strings are passed in constructor order, so that order must match
            // DailyWeatherRequest's parameters.
            safeApiCall(false, DailyWeatherRequest(mainRepo, x, y, dailysteps, null))

        }
    }
}
