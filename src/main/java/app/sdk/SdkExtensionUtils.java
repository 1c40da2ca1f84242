/*
 * Returns the device's SDK extension version for the Android R extension level.
 */
package app.sdk;

import android.os.Build;
import android.os.ext.SdkExtensions;

public abstract class SdkExtensionUtils {
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
