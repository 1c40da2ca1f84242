// Stand-in for the Pangle SDK's internal logger (the SDK can't be had here): errors go to logcat.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class k {
    private k() {
    }

    public static void zw(Throwable t) {
        Log.w("TTAdSdk", t);
    }
}
