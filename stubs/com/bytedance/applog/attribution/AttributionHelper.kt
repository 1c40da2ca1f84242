// Stand-in for ByteDance AppLog's attribution module (the SDK is refused here): starting it only logs.
package com.bytedance.applog.attribution

import android.util.Log

object AttributionHelper {
    fun init() {
        Log.d("AttributionHelper", "init")
    }
}
