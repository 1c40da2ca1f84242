/*
 * Cancellation handler that ignores the cause and unregisters the USB receiver through the
 * application context.
 */
package com.dream.baselib.utils

import common.AppUtils

object UsbCancelHandler {
    /** A cancelled wait for a USB event no longer needs the receiver. */
    val handler: (Throwable?) -> Unit = {
        AppUtils.unregisterUsbReceiver(AppContextHolder.context)
    }
}
