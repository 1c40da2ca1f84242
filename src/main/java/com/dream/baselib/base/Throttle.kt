/*
 * The first value always passes; with 500, a value 300 ms later is dropped for good and one 600 ms
 * later passes.
 */
package com.dream.baselib.base

import android.os.SystemClock
import androidx.lifecycle.Observer

/**
 * Hands values to block, dropping any that arrives within intervalMillis of the last one handed on.
 */
class Throttle<T>(private val intervalMillis: Int, private val block: (T) -> Unit) : Observer<T> {
    private var lastTime = -1L

    override fun onChanged(value: T) {
        val now = SystemClock.uptimeMillis()
        if (lastTime < 0 || now - lastTime >= intervalMillis) {
            lastTime = now
            block(value)
        }
    }
}
