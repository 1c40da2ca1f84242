package app.sdk;

import android.os.ext.SdkExtensions;

public abstract class SdkExtensionUtils {
    /**
     * SdkExtensions exists only from API 30, so guard calls on older devices.
     */
    public static int getSdkExtensionVersion() {
        // 30 is the API level of Android R
        return SdkExtensions.getExtensionVersion(30);
    }
}
