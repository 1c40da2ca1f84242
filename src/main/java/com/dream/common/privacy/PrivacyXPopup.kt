/*
 * Centre popup whose four text views open the two policy pages, accept, or refuse.
 */
package com.dream.common.privacy

import android.app.Activity
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.velmelin.znswwdj.R

/**
 * 隐私协议弹窗：同意后保存同意状态、初始化SDK并继续；不同意则退出。
 */
class PrivacyXPopup(host: Activity, val onAgree: () -> Unit) : CenterPopupView(host) {

    override fun getImplLayoutId(): Int = R.layout.popup_privacy

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_user_agreement).setOnClickListener { PrivacyManager.openUserAgreement(activity) }
        findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener { PrivacyManager.openPrivacyPolicy(activity) }
        findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            // Agreeing stores consent before initSdks runs and calls onAgree last, so the caller
            // continues only after initSdks has returned.
            dismiss()
            PrivacyManager.setPrivacyAgreed(true)
            PrivacyManager.initSdks(activity)
            onAgree()
        }
        findViewById<TextView>(R.id.tv_disagree).setOnClickListener {
            dismiss()
            // Refusing closes the host activity as well as the popup.
            activity.finish()
        }
    }
}
