/*
 * Recolors the contact-us submit button on each edit of the watched text, using a 24f corner
 * radius and no second color.
 */
package com.dream.common.ui.activity

import android.text.Editable
import android.text.TextWatcher
import com.dream.common.databinding.ActivityContactUsBinding
import viewutil.ViewBackgroundUtils

class ContactUsTextWatcher(val binding: ActivityContactUsBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Only the length is checked. Five characters stay grey and six turn blue. The enabled state
     * of the button is left alone.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // 输入超过五个字时高亮提交按钮
        if (s.length > 5) {
            ViewBackgroundUtils.setRoundBackground(
                binding.btnSubmit, "#4285F4", 24f, null
            )
        } else {
            ViewBackgroundUtils.setRoundBackground(
                binding.btnSubmit, "#C8C8C9", 24f, null
            )
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
