package com.velmelin.znswwdj.splash.repo

import com.dream.baselib.network.BaseResponse
import com.velmelin.znswwdj.splash.bean.DailyData
import retrofit2.Response

/**
 * The body maps string keys to DailyData, and HTTP errors arrive inside the Response.
 */
suspend fun MainRepository.fetchDayData(
    day: String,
): Response<BaseResponse<Map<String, DailyData>> > = weatherService.getCalendarData(day)
