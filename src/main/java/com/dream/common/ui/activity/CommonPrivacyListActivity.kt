/*
 * Screen listing the user agreement and the privacy policy. Tapping either row opens that page
 * through PrivacyManager, with this activity as the context it opens from.
 */
package com.dream.common.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import click.onClick
import com.dream.common.privacy.PrivacyManager
import com.velmelin.znswwdj.R

/**
 * 隐私政策列表：用户协议与隐私政策。
 */
class CommonPrivacyListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_list)
        findViewById<View>(R.id.row_user_agreement) onClick { PrivacyManager.openUserAgreement(this) }
        findViewById<View>(R.id.row_privacy_policy) onClick { PrivacyManager.openPrivacyPolicy(this) }
    }
}
