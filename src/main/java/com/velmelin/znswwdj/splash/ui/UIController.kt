/*
 * Keeps at most one loading dialog: showLoading attaches it to the newest activity in AppManager
 * that is neither finishing nor destroyed, and hideLoading takes it down. The two share only the
 * dialog field.
 */
package com.velmelin.znswwdj.splash.ui

import android.app.Activity
import android.app.Dialog
import app.monitor.AppManager
import com.dream.baselib.databinding.DialogLoadingBinding

/**
 * The loading dialog, shown over the newest live activity while a request runs.
 */
object UIController {
    private var dialog: Dialog? = null

    fun showLoading() {
        // Returns early while a dialog is up, so repeated calls never stack dialogs.
        if (dialog?.isShowing == true) return
        val activity = AppManager.activities.asReversed()
            .mapNotNull { it.get() as Activity? }
            .firstOrNull { !it.isFinishing && !it.isDestroyed } ?: return
        dialog = Dialog(activity).apply {
            setContentView(DialogLoadingBinding.inflate(layoutInflater).root)
            // Not cancelable, so only hideLoading can close it.
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        val shown = dialog ?: return
        // The field is cleared before dismissing, so the next showLoading builds a new dialog even
        // when this one is left alone.
        dialog = null
        if (shown.isShowing && shown.ownerActivity?.isDestroyed != true) shown.dismiss()
    }
}
