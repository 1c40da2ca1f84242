/*
 * Process-wide state for the uninstall-retain flow, read and written by other code.
 */
package com.dream.common.manager

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * 卸载挽留：记录是否由卸载快捷方式进入，离开挽留页时按 resolver 打开应用首页。
 */
object UninstallRetainManager {
    var fromUninstallShortcut = false
    var fromUninstallShortcutSet = false
    var resolver: ((Context) -> Intent)? = null

    fun onExit(activity: Activity) {
        // Does nothing when no resolver is set; otherwise starts whatever Intent the resolver
        // builds from the activity.
        resolver?.invoke(activity)?.let { activity.startActivity(it) }
    }
}
