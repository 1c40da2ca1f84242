/*
 * Waits three seconds, then tries to show the splash full-screen ad with a SplashAdCallback. If
 * showFullScreenAd returns false it goes home directly, and in both cases it clears the
 * FirstLaunch flag.
 */
package com.velmelin.znswwdj.splash.ui

import com.dream.common.adn.AdManager

import com.dream.baselib.utils.PreferenceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashAdDelayCoroutine(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 3 * 1000L is 3000 ms; cancelling the coroutine during this wait stops it before the ad
        // or the flag write.
        delay(3 * 1000L)
        activity.run {
            //开屏广告
            if (!AdManager.showFullScreenAd(
                    "splash_ad",
                    this,
                    SplashAdCallback(this)
            )
            ) {
                intoHome()
            }
            PreferenceUtils.put(false, "FirstLaunch")
        }
    }
}
