/*
 * Exposes the day-based calendar request two ways: as a MainRepository suspend extension, and as a
 * suspend function object that holds a repository and day for a later call.
 */
package com.velmelin.znswwdj.splash.repo

import com.dream.baselib.network.BaseResponse
import com.velmelin.znswwdj.splash.bean.DailyData
import retrofit2.Response
import kotlin.coroutines.Continuation

suspend fun MainRepository.fetchDayData(
    day: String,
): Response<BaseResponse<Map<String, DailyData>> > = weatherService.getCalendarData(day)

class DayDataRequest(
    private val repo: MainRepository,
    private val day: String,
    continuation: Continuation<*>?,
) : suspend () -> Response<BaseResponse<Map<String, DailyData>>> {
    override suspend fun invoke() = repo.fetchDayData(day)
}
