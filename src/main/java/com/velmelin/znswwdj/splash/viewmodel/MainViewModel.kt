/*
 * Fetches user strings from MainRepository in three ways. doMultiRequestParallel fetches two keys
 * concurrently and returns them as a Pair. getUserId and getUserIdloading each fetch one fixed key
 * through the base class helpers. Only the loading variant's success path writes to livedata. The
 * other variant reports through showSuccess and showError.
 */
package com.velmelin.znswwdj.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dream.baselib.base.BaseViewModel
import com.velmelin.znswwdj.splash.repo.MainRepository

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.logErrorWithTag

class MainViewModel : BaseViewModel() {
    private val mainRepo = MainRepository()

    private val _mutableLiveData = MutableLiveData<String>()

    /**
     * Read-only view of _mutableLiveData. Only onUserIdLoadingSuccess writes to it.
     */
    val livedata: LiveData<String> = _mutableLiveData

    fun getUser() {
        safeLaunch {

        }

        viewModelScope.launch(block = {

        })

    }

    // Runs both repository requests concurrently and waits for both results
    suspend fun doMultiRequestParallel() =
        coroutineScope {
            // Both async blocks start before either await, so the two fetches overlap. If one
            // throws, coroutineScope cancels the other and rethrows.
            val result1 = async { mainRepo.fetchData("A") }
            val result2 = async { mainRepo.fetchData("B") }

            Pair(result1.await(), result2.await())
        }


    /**
     * Uses safeApiCall rather than the loading helper. Success goes to showSuccess, and failure is
     * logged and passed to showError.
     */
    fun getUserId() {
        safeApiCall(
            fetchCall = { mainRepo.fetchData("007") },
            onSuccess = ::onUserIdSuccess,
            onError = ::onUserIdError
        )

    }

    fun getUserIdloading() {
        safeApiCallWithLoading(
            fetchCall = { mainRepo.fetchData("008") },
            onSuccess = ::onUserIdLoadingSuccess,
            onError = ::onUserIdLoadingError
        )

    }
    fun onUserIdLoadingSuccess(user: String) {
        _mutableLiveData.value = user

    }
    fun onUserIdLoadingError(error: String) {
        logErrorWithTag(TAG,"login:${error} ")

    }

    fun onUserIdError(error: String) {
        logErrorWithTag(TAG,"login:${error} ")
        showError("用户信息加载失败: $error")
    }
    fun onUserIdSuccess(user: String) {
        showSuccess(user)
    }


}
