/*
 * Stores and checks permission records in SpUtil's preferences under "permission_record_" plus a
 * key. Both sides have no effect while the preferences are null.
 */
package com.dream.baselib.utils

import android.app.Activity
import storage.SpUtil

/** A permission outcome kept in the app's preferences under its key. */
class PermissionRecorder(private val key: String) {
    /**
     * Only the key's presence counts, not the stored code; null preferences read as not recorded.
     */
    fun isRecorded(activity: Activity): Boolean = SpUtil.preferences?.contains(KEY_PREFIX + key) == true

    companion object {
        private const val KEY_PREFIX = "permission_record_"

        @JvmStatic
        fun record(code: Int, key: String) {
            // apply writes in the background; with null preferences the whole chain is skipped.
            SpUtil.preferences?.edit()?.putInt(KEY_PREFIX + key, code)?.apply()
        }
    }
}

/** Record of the location permission being refused for good. */
object LocationPermission

/** Record of the location permission being granted from the settings page. */
object LocationPermissionState
