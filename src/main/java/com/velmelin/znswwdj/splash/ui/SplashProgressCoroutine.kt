package com.velmelin.znswwdj.splash.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashProgressCoroutine(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.run {
            // Moves the bar one unit per progressStep delay, then fills it and calls intoHome.
            // Cancelling the job during a delay stops it before intoHome.
            for (i in 0 until splashDurationMillis.toInt()) {
                binding.progressBar.progress = i
                delay(progressStep)
            }
            binding.progressBar.progress =
                splashDurationMillis.toInt()
            //直接跳到下一页
            intoHome()
        }
    }
}
