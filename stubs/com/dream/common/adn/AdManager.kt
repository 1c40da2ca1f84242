// Stand-in for the ad SDK behind AdManager (the GroMore/Pangle mediation can't be had here): every
// ad call answers "no ad", so each screen goes on as it does when no ad fills.
package com.dream.common.adn

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.dream.baselib.utils.AppContextHolder
import common.AppUtils
import kotlinx.coroutines.logDebugWithTag

object AdManager {
    private const val TAG = "AdManager"

    fun createAdvertiser() {
        logDebugWithTag(TAG, "createAdvertiser: no ad network")
    }

    fun preInit(context: Context) {
        logDebugWithTag(TAG, "preInit: no ad network")
    }

    /** The app's own settings (manifest meta-data), "" when the key is absent. */
    fun queryExtInfo(key: String): String {
        val value = AppUtils.getMetaData(AppContextHolder.getContext(), key)
        return if (value == "null") "" else value
    }

    fun showHalfScreenAd(key: String, activity: Activity) {
        logDebugWithTag(TAG, "showHalfScreenAd $key: no ad")
    }

    fun showInforStreamAd(key: String, activity: Activity, container: FrameLayout) {
        logDebugWithTag(TAG, "showInforStreamAd $key: no ad")
    }

    /** Always false: no full-screen ad is shown and the callback is not called. */
    fun showFullScreenAd(key: String, activity: Activity, callback: FullScreenAdCallback): Boolean {
        logDebugWithTag(TAG, "showFullScreenAd $key: no ad")
        return false
    }
}
