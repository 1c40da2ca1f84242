package com.dream.baselib.network

/**
 * The backend's envelope: code 200 means data holds the answer, any other code names the failure in
 * msg.
 */
open class BaseResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)
