/*
 * Bridges one broadcast to one suspended caller. It resumes the continuation only while it is
 * still active, so a cancelled or already-resumed waiter is skipped. It then asks the helper to
 * unregister the USB receiver regardless of whether the resume happened.
 */
package com.dream.baselib.utils

import kotlinx.coroutines.CancellableContinuation
import common.AppUtils.Companion as UsbHelper
import kotlin.coroutines.resume

class UsbStateCallback(private val continuation: CancellableContinuation<UsbStateEvent>) : (UsbStateEvent) -> Unit {
    override fun invoke(usbState: UsbStateEvent) {
        if (continuation.isActive) {
            continuation.resume(usbState)
        }
        UsbHelper.unregisterUsbReceiver(AppContextHolder.context)
    }
}
