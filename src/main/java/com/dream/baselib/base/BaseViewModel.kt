/*
 * Gives view models request helpers built on the network package's safeApiCall. Both public
 * request methods launch through safeLaunch, fold the response into an ApiResult and pass it to
 * deliver, which calls exactly one of the callbacks. showError and showSuccess post the message as
 * a toast with the application context.
 */
package com.dream.baselib.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dream.baselib.network.ApiResult
import com.dream.baselib.network.BaseResponse
import com.dream.baselib.network.safeApiCall
import com.dream.baselib.utils.AppContextHolder
import com.velmelin.znswwdj.splash.ui.UIController
import common.AppUtils.Companion.postToastWithContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Requests run in viewModelScope; their outcome reaches onSuccess or onError on the main thread.
 * An exception a launched block does not catch goes to handleException.
 */
open class BaseViewModel : ViewModel() {
    @JvmField
    val TAG: String = javaClass.simpleName

    /** Like safeApiCall, with the loading dialog shown until the request ends. */
    fun <T> safeApiCallWithLoading(
        fetchCall: suspend () -> Response<BaseResponse<T>>,
        onSuccess: (T) -> Unit,
        onError: (String) -> Unit
    ) {
        safeLaunch {
            UIController.showLoading()
            try {
                // This is the top-level safeApiCall that returns an ApiResult, not this class's
                // callback-taking method of the same name.
                deliver(safeApiCall(true, fetchCall), onSuccess, onError)
            } finally {
                UIController.hideLoading()
            }
        }
    }

    fun <T> safeApiCall(
        fetchCall: suspend () -> Response<BaseResponse<T>>,
        onSuccess: (T) -> Unit,
        onError: (String) -> Unit
    ) {
        safeLaunch { deliver(safeApiCall(false, fetchCall), onSuccess, onError) }
    }

    private fun <T> deliver(result: ApiResult<T>, onSuccess: (T) -> Unit, onError: (String) -> Unit) {
        when (result) {
            is ApiResult.Success -> onSuccess(result.data)
            is ApiResult.Error -> onError(result.message)
        }
    }

    fun safeLaunch(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(BaseViewModelExceptionHandler(this), block = block)

    fun showError(message: String) {
        message.postToastWithContext(AppContextHolder.getContext())
    }

    fun showSuccess(value: String) {
        value.postToastWithContext(AppContextHolder.getContext())
    }

    open fun handleException(throwable: Throwable) {
        // With no message the class's simple name is shown, for example "NullPointerException".
        showError(throwable.message ?: throwable.javaClass.simpleName)
    }
}
