/*
 * Suspends until the next USB state broadcast arrives, then resumes with that event. Each call
 * adds its own UsbStateCallback to the shared usbCallbacks list. A receiver is registered on the
 * application context only if none is already marked registered, and that receiver fans each
 * USB_STATE intent out to every callback in the list. Cancellation is handed to
 * UsbCancelHandler.handler.
 */
package com.dream.baselib.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.logDebugWithTag
import kotlinx.coroutines.logErrorWithTag
import kotlinx.coroutines.suspendCancellableCoroutine
import common.AppUtils.Companion as UsbHelper

/**
 * 注册USB状态广播接收器（挂起函数版本）
 * 使用协程方式实现异步注册
 *
 * @return USB状态事件
 */
suspend fun registerUsbReceiver(): UsbStateEvent = suspendCancellableCoroutine { continuation ->
    val applicationContext = AppContextHolder.context

    val result = UsbStateCallback(continuation)
    // The callback is added before any registration, so the receiver can reach this caller once it
    // is registered.
    UsbHelper.usbCallbacks.add(result)
    logDebugWithTag(
        "UsbUtils",
        "hasSystemFeature:  ${applicationContext.packageManager.hasSystemFeature("android.hardware.usb.host")}"
    )
    UsbHelper.init()
    // 检查是否已经注册
    if (UsbHelper.usbReceiverRegistered) {
        // An existing registration is reused; its receiver hands the event to every waiting callback.
        logDebugWithTag("UsbUtils", "USB广播接收器已注册")
    } else {
        try {
            UsbHelper.usbReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val action = intent.action
                    logDebugWithTag("UsbUtils", "收到USB广播: $action")
                    if ("android.hardware.usb.action.USB_STATE" == action) {
                        // Missing extras default to false, so an intent without them reports a
                        // disconnected state.
                        val connected = intent.getBooleanExtra("connected", false)
                        val adb = intent.getBooleanExtra("adb", false)
                        val mtp = intent.getBooleanExtra("mtp", false)

                        logDebugWithTag("UsbUtils", "onReceive connected:  ${connected}  adb:${adb}" + " mtp:$mtp")
                        val usbState = UsbStateEvent(connected, mtp, adb)
                        // Iterating a snapshot keeps the loop independent of any changes made to
                        // usbCallbacks while the callbacks run.
                        UsbHelper.usbCallbacks.toList().forEach { it.invoke(usbState) }
                    }
                }
            }

            val filter = IntentFilter()
            filter.addAction("android.hardware.usb.action.USB_STATE")
            applicationContext.registerReceiver(UsbHelper.usbReceiver, filter)
            // The flag is set only after registerReceiver returns without throwing.
            UsbHelper.usbReceiverRegistered = true
            logDebugWithTag("UsbUtils", "USB广播接收器注册成功")
        } catch (e: Exception) {
            // A failed registration is only logged. The flag stays false and this coroutine keeps
            // waiting, so a later call attempts registration again.
            logErrorWithTag("UsbUtils", "注册USB广播接收器失败: $e")
        }
    }

    // 设置取消回调
    continuation.invokeOnCancellation(UsbCancelHandler.handler)
}
