/*
 * Sends the feedback and contact text to the feedback endpoint through safeApiCall. The outcome
 * goes to a fresh FeedbackActionHandler: the response data on success, the error message on
 * failure.
 */
package com.dream.common.ui.activity

import com.dream.baselib.network.ApiResult
import com.dream.baselib.network.safeApiCall
import com.dream.common.manager.ApiServiceHolder

/**
 * 提交反馈：结果交给 FeedbackActionHandler（1 成功，2 失败）。
 */
class SubmitFeedbackBlock(
    val activity: ContactUsActivity,
    val feedback: String,
    val contact: String
) {
    suspend operator fun invoke() {
        when (val result = safeApiCall(true) { ApiServiceHolder.apiService.submitFeedback(feedback, contact) }) {
            is ApiResult.Success -> FeedbackActionHandler(activity, 1).invoke(result.data)
            is ApiResult.Error -> FeedbackActionHandler(activity, 2).invoke(result.message)
        }
    }
}
