/*
 * Feedback screen. A text watcher follows the feedback field, and the submit button hands off to
 * FeedbackActionHandler in mode 0; SubmitFeedbackBlock reuses that handler with modes 1 and 2 for
 * the results.
 */
package com.dream.common.ui.activity

import click.ClickUtils
import com.dream.baselib.base.BaseActivity
import com.dream.common.databinding.ActivityContactUsBinding

/**
 * 联系我们：填写反馈内容与联系方式并提交。
 */
class ContactUsActivity : BaseActivity<ActivityContactUsBinding>() {

    override fun initView() {
        binding.etFeedback.addTextChangedListener(ContactUsTextWatcher(binding))
    }

    override fun initListener() {
        ClickUtils.setOnClick(binding.btnSubmit, FeedbackActionHandler(this, 0))
    }
}
