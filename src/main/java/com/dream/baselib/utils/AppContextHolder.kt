/*
 * Process-wide holder for the Application, exposed as a context, plus a lazily made main-thread
 * Handler that both start-up runners use to defer their callbacks.
 */
package com.dream.baselib.utils

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * The application, its context and a main-thread handler, for code that has no context of its own.
 */
object AppContextHolder {
    /**
     * Must be assigned before context, getContext or UsbCancelHandler is used; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var app: Application

    /**
     * JvmName keeps this getter from clashing on the JVM with the getContext function below.
     */
    val context: Context
        @JvmName("contextValue") get() = app

    fun getContext(): Context = app

    val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }

    val mainHandler: Handler
        get() = mainHandlerLazy.value

    /** Runs the start-up task now, or on the main thread when async is set. */
    fun launchTask(async: Boolean, callback: () -> Unit, mode: Int) {
        // Posting queues the callback behind the main thread's current work, even when called from
        // the main thread.
        if (async) mainHandler.post(callback) else callback()
    }

    /** Runs the common-SDK initialisation, now or on the main thread when async is set. */
    fun commonSdksInit(async: Boolean, callback: () -> Unit, mode: Int) {
        if (async) mainHandler.post(callback) else callback()
    }
}
