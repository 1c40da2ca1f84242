/*
 * Click handler for MinFragment whose action is fixed by the mode given at construction: mode 0
 * opens ContactUsActivity, mode 1 opens CommonPrivacyListActivity, and any other mode shows a
 * toast. Every branch calls requireActivity, so a click must arrive while the fragment is attached
 * or it throws.
 */
package com.velmelin.znswwdj.splash.ui

import android.content.Intent
import android.view.View

import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.dream.common.ui.activity.ContactUsActivity
import common.AppUtils.Companion.postToastWithContext

class MinClickListener(
    @JvmField val fragment: MinFragment,
    @JvmField val mode: Int
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.run {

            // Any value other than 0 or 1, including negatives, reaches the toast branch.
            when (mode) {
                0 -> {
                    // Inside run, this is the activity, which serves as the Intent's context.
                    requireActivity().run {
                        //客服中心
                        startActivity(
                            Intent(
                                this,
                                ContactUsActivity::class.java
                            )
                        )
                    }
                }

                1 -> {
                    requireActivity().run {
                        //隐私政策
                        startActivity(
                            Intent(
                                this,
                                CommonPrivacyListActivity::class.java
                            )
                        )
                    }
                }

                else -> {
                    // The activity is passed as the toast's context.
                    requireActivity().run {
                        "暂无新版本".postToastWithContext(this)
                    }
                }
            }
        }
    }
}
