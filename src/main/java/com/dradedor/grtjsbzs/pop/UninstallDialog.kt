/*
 * Shows a centered XPopup dialog built from dialog_uninstall, with dismissal by outside touch and
 * back press turned off. onCreate finds the close, look and uninstall views, gives the look button
 * a rounded two-color background, and hands each view an UninstallDialogClickListener carrying
 * this dialog and an action code. The popup's width comes from the screen width of mContext.
 */
package com.dradedor.grtjsbzs.pop

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.uninstall.UninstallDialogClickListener
import com.velmelin.znswwdj.R
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.getScreenWidth
import viewutil.ViewBackgroundUtils

class UninstallDialog(context: Context) : CenterPopupView(context) {
    lateinit var tvUninstall: TextView
    lateinit var imgClose: ImageView
    lateinit var tvLook: TextView
    lateinit var container: FrameLayout
    var mContext: Activity? = null

    override fun onCreate() {
        popupInfo.dismissOnTouchOutside = false
        popupInfo.dismissOnBackPressed = false
        tvUninstall = findViewById(R.id.tv_uninstall);
        tvLook = findViewById(R.id.tv_look);
        imgClose = findViewById(R.id.img_close);
        ViewBackgroundUtils.setRoundBackground(tvLook, "#037FFF",30f,"#7972F3")
        // All three buttons share one listener type, and the int picks the action: ACTION_CLOSE
        // (0) for close, 1 for look, 2 for uninstall.
        imgClose.setOnClickListener(UninstallDialogClickListener(this, ACTION_CLOSE))
        tvLook.setOnClickListener(UninstallDialogClickListener(this, 1))
        tvUninstall.setOnClickListener(UninstallDialogClickListener(this, 2))
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getMaxWidth(): Int {
        // mContext must be assigned before the popup asks for its max width; while it is still
        // null, the !! throws.
        return getScreenWidth(mContext!!)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_uninstall
    }


    companion object {
        const val ACTION_CLOSE = 0
    }
}
