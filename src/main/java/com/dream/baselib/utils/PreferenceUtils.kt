/*
 * Writes a boolean to SpUtil's preferences, and does nothing while they are null.
 */
package com.dream.baselib.utils

import storage.SpUtil

object PreferenceUtils {
    fun put(value: Boolean, key: String) {
        SpUtil.preferences?.edit()?.putBoolean(key, value)?.apply()
    }
}
