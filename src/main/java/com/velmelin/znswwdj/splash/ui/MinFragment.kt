/*
 * Profile-style fragment that shows a numeric device ID and the app version name. Taps on four
 * layouts go to WeatherHandler and to three MinClickListener modes. observeTop arms a one-shot
 * interstitial for the next onStart and fills both text views.
 */
package com.velmelin.znswwdj.splash.ui

import click.onClick
import com.dream.baselib.base.BaseFragment
import com.dream.baselib.utils.DeviceUtils
import com.dream.common.adn.AdManager
import com.velmelin.znswwdj.databinding.FragmentMinBinding
import kotlinx.coroutines.logDebugWithTag
import common.AppUtils

class MinFragment : BaseFragment<FragmentMinBinding>() {

    private var adPending = false

    override fun initListener() {

        binding.contentLayout onClick WeatherHandler(WeatherHandler.TYPE_MINEPAGE)
        binding.itemLayout onClick MinClickListener(this@MinFragment, 0)
        binding.sectionLayout onClick MinClickListener(this@MinFragment, 1)
        binding.headerLayout onClick MinClickListener(this@MinFragment, 2)
    }
    companion object {
        const val DEFAULT_STATE:Int=0
    }
    override fun initExtras() = Unit
    override fun initLazy() {}
    override fun onStart() {
        super.onStart()
        if (adPending) {
            val activity = requireActivity()
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_4",activity)

            adPending = false
        }
    }
    @OptIn(ExperimentalStdlibApi::class)
    override fun observeTop() {
        adPending = true

        // 取 Android ID 去掉 "-" 后的前 8 位（不足则补齐），按十六进制转为无符号十进制数
        val context = requireActivity()
        var androidId = "00000000"
        // Any exception, including non-hex characters in the ID, leaves the "00000000" fallback
        // shown.
        try {
            // Hyphens are removed, then the ID is cut or left-padded with zeros to eight hex
            // digits. For example, "a1b2c3d4e5f6" becomes "a1b2c3d4", read as 2712847316, and "1f"
            // becomes "0000001f", read as 31.
            var digits = DeviceUtils.getAndroidId(context).replace("-", "")
            // An empty ID keeps the fallback text.
            if (digits.length != 0) {
                if (digits.length < 8) {
                    digits = digits.padStart(8, '0')
                } else if (digits.length > 8) {
                    digits = digits.substring(0, 8)
                }
                val value = digits.hexToLong().toULong()
                logDebugWithTag("AndroidIdHelper", "get8DigitAndroidId:  " + value.toString())
                androidId = value.toString()
            }
        } catch (e: Exception) {
        }
        binding.detailText.text =  "ID:"+androidId
        binding.summaryText.text = AppUtils.getVersionName(requireActivity())
    }
    override fun observeData() = Unit
}
