// Stand-in for the Pangle SDK's plugin file helper (the SDK can't be had here): the app's external
// cache folder, and a folder made at a given path.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

public final class wc_2 {
    private wc_2() {
    }

    /**
     * The folder the SDK keeps its files in, or null when external storage is not available.
     */
    public static File zw(Context context) {
        return context.getExternalCacheDir();
    }

    /**
     * The folder at path, made if missing; null when it cannot be made.
     */
    public static File zw(Context context, String path, int mode) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }
}
