/*
 * Writes to logcat at info, warn and error levels under one fixed tag, with a shared instance that
 * start-up code can replace.
 */
package com.dream.baselib.utils

import android.util.Log
import kotlinx.coroutines.format

/**
 * The app's event log, written to logcat apart from the Logger output. Messages may hold "{}"
 * placeholders for their arguments.
 */
class HomeEventHandler {
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun info(pattern: String, vararg args: Any?) {
        // The args are spread back into a vararg, so format sees each one separately rather than a
        // single array.
        Log.i(TAG, format(pattern, *args))
    }

    fun warn(t: Throwable?, pattern: String, arg: Any?) {
        Log.w(TAG, format(pattern, arg), t)
    }

    fun error(code: Int, t: Throwable?, pattern: String, vararg args: Any?) {
        // The code goes in front of the message, so code 5 gives "[5] " followed by the formatted
        // text.
        Log.e(TAG, "[$code] " + format(pattern, *args), t)
    }

    companion object {
        private const val TAG = "HomeEventHandler"
        private val default by lazy { HomeEventHandler() }
        private var handler: HomeEventHandler? = null

        /**
         * Always returns the lazily made default, whatever setHandler stored; getInstance is the
         * one that honours the stored handler.
         */
        fun instance(): HomeEventHandler = default

        fun setHandler(handler: HomeEventHandler) {
            this.handler = handler
        }

        /** The handler set at start-up, or the default one before that. */
        fun getInstance(): HomeEventHandler = handler ?: default
    }
}
