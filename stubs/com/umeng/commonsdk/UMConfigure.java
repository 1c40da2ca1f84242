// Stand-in for Umeng's UMConfigure: the served Umeng AAR can't load under Robolectric (its classes
// fail the JVM verifier: no stackmap frames). It reports its own init state; no statistics are
// sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        if (logEnabled) Log.i("UMConfigure", "preInit " + key + " " + channelName);
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        // Only sets the flag that getInitStatus reads, while Umeng's init starts its SDK with the
        // key and channel.
        initialized = true;
        if (logEnabled) Log.i("UMConfigure", "init " + key + " " + channelName + " type " + deviceType);
    }

    public static boolean getInitStatus() {
        return initialized;
    }
}
