/*
 * Logs whether the "AD_SPARK" extra info is non-empty; the value itself is never logged.
 */
package com.dream.common

import com.dream.common.adn.AdManager
import kotlinx.coroutines.logDebug

/**
 * App's start-up task: reports whether the ad side has its settings.
 */
class AdCallback(private val param: Any?) : () -> Unit {
    override fun invoke() {
        logDebug("广告配置: " + AdManager.queryExtInfo("AD_SPARK").isNotEmpty())
    }
}
