/*
 * Serves as a callback for the contact-us screen, with the action code choosing its behavior. Code
 * 0 checks the feedback input and, if it passes, runs SubmitFeedbackBlock in the activity's
 * lifecycleScope. Code 1 finishes the activity and shows a success toast. Any other code shows the
 * failure text passed in as the argument.
 */
package com.dream.common.ui.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import common.AppUtils.Companion.postToastWithContext

class FeedbackActionHandler(
    val activity: ContactUsActivity,
    val action: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> { // 提交按钮点击
                // 获取输入内容
                val binding = activity.getBinding()
                val etFeedback = binding.etFeedback.text.toString().trim()
                // Both fields are trimmed first, so whitespace never counts. Feedback of 5
                // characters after trimming is rejected and 6 passes. The contact field is not
                // checked and may be empty.
                val etContact = binding.etContact.text.toString().trim()

                // 验证输入
                if (etFeedback.isEmpty()) {
                    "请输入您的反馈内容".postToastWithContext(activity)
                } else if (etFeedback.length < 6) {
                    "至少输入五个字".postToastWithContext(activity)
                } else {
                    // 提交反馈
                    activity.lifecycleScope.launch {
                        // Because the block is launched in lifecycleScope, it is cancelled if the
                        // activity is destroyed before it finishes.
                        SubmitFeedbackBlock(activity, etFeedback, etContact).invoke()
                    }
                }
            }

            1 -> { // 提交成功
                activity.finish()
                "反馈提交成功，我们会尽快处理！".postToastWithContext(activity)
            }

            else -> { // 提交失败
                val error = p1 as String?
                "提交失败: $error".postToastWithContext(activity)
            }
        }
    }
}
