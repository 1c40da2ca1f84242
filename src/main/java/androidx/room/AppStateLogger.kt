/*
 * Logs one fixed message when invoked; any id other than 11, not only 12, logs the background
 * message.
 */
package androidx.room

import kotlinx.coroutines.logDebug

/**
 * App-level callbacks: 11 runs once privacy consent is known to be given at start, 12 when the app
 * goes to the background.
 */
class AppStateLogger(private val id: Int) : () -> Unit {
    override fun invoke() {
        if (id == 11) logDebug("隐私协议已同意，SDK已初始化") else logDebug("应用已切到后台")
    }
}
