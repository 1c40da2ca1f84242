/*
 * Reads device facts: whether the Umeng SDK reports itself initialised, and the Android ID.
 */
package com.dream.baselib.utils

import android.content.Context
import android.provider.Settings
import com.umeng.commonsdk.UMConfigure

object DeviceUtils {
    /** 友盟SDK是否已完成初始化 */
    fun isUmengInited(): Boolean = UMConfigure.getInitStatus()

    /** 设备的 Android ID，取不到时为空串 */
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
