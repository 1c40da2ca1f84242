/*
 * Reacts to the splash full-screen ad result: on failure it goes straight to home, and on success
 * it cancels the activity's progressJob.
 */
package com.velmelin.znswwdj.splash.ui

import com.dream.common.adn.FullScreenAdCallback

class SplashAdCallback(@JvmField val activity: SplashActivity) : FullScreenAdCallback {

    override fun onAdResult(success: Boolean) {
        activity.run {
            if (!success) {
                intoHome()
            } else {
                //取消回退
                progressJob.cancel(null)
            }
        }
    }

}
