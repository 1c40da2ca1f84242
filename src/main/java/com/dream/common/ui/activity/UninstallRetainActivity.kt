/*
 * Activity with no layout of its own that shows UninstallDialog at creation, with the dialog's
 * mContext pointed at this activity.
 */
package com.dream.common.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dradedor.grtjsbzs.pop.UninstallDialog

/**
 * 卸载挽留页：展示卸载挽留弹窗。
 */
class UninstallRetainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UninstallDialog(this).apply { mContext = this@UninstallRetainActivity }.show()
    }
}
