// Stand-in for the ByteDance embedded AppLog SDK's payload encryption (the SDK can't be had here):
// no cipher is available, so every call answers null and callers send the payload as it is.
package com.bytedance.embedapplog.util;

public final class TTEncryptUtils {
    private TTEncryptUtils() {
    }

    /**
     * The first length bytes of data encrypted, or null when they cannot be.
     */
    public static byte[] a(byte[] data, int length) {
        return null;
    }
}
