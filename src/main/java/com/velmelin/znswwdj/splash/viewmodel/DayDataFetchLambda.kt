/*
 * Packages one day's data request as a suspend callable. Invoking it builds a DayDataRequest from
 * the view model's mainRepo and the day, then returns safeApiCall's ApiResult.
 */
package com.velmelin.znswwdj.splash.viewmodel

import com.dream.baselib.network.ApiResult
import com.dream.baselib.network.safeApiCall
import com.velmelin.znswwdj.splash.bean.DailyData
import com.velmelin.znswwdj.splash.repo.DayDataRequest

class DayDataFetchLambda(private val viewModel: HomeViewModel,private val day: String){
    suspend operator fun invoke(): ApiResult<Map<String,DailyData>> {
        return viewModel.run {
            // run makes the view model the receiver, which is how mainRepo is reached from here.
            safeApiCall(false, DayDataRequest(mainRepo, day, null))

        }

    }
}
