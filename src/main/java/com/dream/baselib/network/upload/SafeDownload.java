/*
 * Reads the whole response into memory in one call; try-with-resources closes the stream, and any
 * IOException, a malformed URL included, gives null.
 */
package com.dream.baselib.network.upload;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import kotlinx.coroutines.CommonUtilsKt;

/**
 * The work of a safe download: the bytes found at a url, or null when they cannot be read.
 */
public final class SafeDownload {
    private SafeDownload() {
    }

    public static Object download(String url) {
        try (InputStream input = new URL(url).openStream()) {
            return CommonUtilsKt.readAllBytes(input);
        } catch (IOException e) {
            return null;
        }
    }
}
