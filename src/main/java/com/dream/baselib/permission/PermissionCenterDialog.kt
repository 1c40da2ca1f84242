/*
 * Centre popup that shows a permission tip with a cancel button and a settings button. Cancel runs
 * the optional cancel action and always closes the popup. The settings button runs confirm and
 * closes only when the popup's autoDismiss setting is on.
 */
package com.dream.baselib.permission

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.velmelin.znswwdj.R

/**
 * Tells the user to turn a permission on in the settings: confirm runs the given action, cancel closes.
 */
class PermissionCenterDialog(
    activity: FragmentActivity,
    private val tip: String,
    private val confirm: () -> Any?,
    private val cancel: (() -> Any?)? = null
) : CenterPopupView(activity) {
    /**
     * XPopup inflates this layout as the popup's content before onCreate looks up its views.
     */
    override fun getImplLayoutId() = R.layout.dialog_permission_center

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_permission_tip).text = tip
        findViewById<View>(R.id.tv_permission_cancel).setOnClickListener {
            cancel?.invoke()
            dismiss()
        }
        findViewById<View>(R.id.tv_permission_settings).setOnClickListener {
            confirm()
            if (popupInfo.autoDismiss) dismiss()
        }
    }
}
