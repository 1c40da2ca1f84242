/*
 * Defines the two-case result of a network call, and safeApiCall, which produces it.
 */
package com.dream.baselib.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error(val message: String) : ApiResult<Nothing>()
}

/**
 * Runs the request off the main thread and folds every outcome into an ApiResult: a transport
 * failure, an HTTP error status, a non-200 code or a missing body each become an Error.
 */
suspend fun <T> safeApiCall(showLoading: Boolean, call: suspend () -> Response<BaseResponse<T>>): ApiResult<T> =
    withContext(Dispatchers.IO) {
        try {
            val response = call()
            val body = response.body()
            when {
                // Checked first: a 404 gives Error("HTTP 404") whatever the body holds.
                !response.isSuccessful -> ApiResult.Error("HTTP ${response.code()}")
                body == null -> ApiResult.Error("empty body")
                // A 200 status whose body has code 500 gives Error with msg, or "code 500" when
                // msg is null.
                body.code != 200 -> ApiResult.Error(body.msg ?: "code ${body.code}")
                body.data == null -> ApiResult.Error("empty data")
                else -> ApiResult.Success(body.data)
            }
        } catch (e: Exception) {
            // Any exception from the call, a network failure or a body conversion error included,
            // becomes an Error with its message or class name.
            ApiResult.Error(e.message ?: e.javaClass.simpleName)
        }
    }
