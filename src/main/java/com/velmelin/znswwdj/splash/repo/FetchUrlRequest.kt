/*
 * Suspend extension returning the service's raw Retrofit URL response.
 */
package com.velmelin.znswwdj.splash.repo

import com.dream.baselib.network.BaseResponse
import retrofit2.Response

suspend fun MainRepository.fetchUrl(): Response<BaseResponse<String> > = weatherService.fetchUrl()
