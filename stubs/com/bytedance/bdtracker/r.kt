// Stand-in for ByteDance AppLog's internal check helper (the SDK is refused here): logs the message
// when the condition holds and returns the condition.
package com.bytedance.bdtracker

import android.util.Log

object r {
    @JvmStatic
    fun a(condition: Boolean, message: String): Boolean {
        if (condition) Log.w("AppLog", message)
        return condition
    }
}
