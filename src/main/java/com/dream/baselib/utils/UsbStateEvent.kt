package com.dream.baselib.utils

/** One USB_STATE broadcast: whether a cable is connected, and whether MTP and ADB are on. */
data class UsbStateEvent(val connected: Boolean, val mtp: Boolean, val adb: Boolean)
