package com.dream.common.api

import com.dream.baselib.network.BaseResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The common module's Retrofit service on the app's backend.
 */
interface ApiService {
    /** 提交意见反馈 */
    @FormUrlEncoded
    @POST("app-centre/app/feedback/v1/submit")
    suspend fun submitFeedback(@Field("content") content: String, @Field("contact") contact: String): Response<BaseResponse<Boolean>>
}
