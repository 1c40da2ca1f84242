/*
 * Logs the class name of each received broadcast's target component under the RiskReceiver tag; an
 * intent with no component logs null.
 */
package com.dream.common.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.logDebugWithTag

/**
 * Receives the broadcast sent when the common SDKs start after consent.
 */
class RiskReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        logDebugWithTag("RiskReceiver", "onReceive: ${intent.component?.className}")
    }
}
