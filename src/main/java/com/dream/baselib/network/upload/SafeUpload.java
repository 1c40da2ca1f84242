/*
 * Builds an upload from a saved report path: parseUrlConfig yields the url, body and encrypt flag,
 * and postJson sends them. A null config gives null, and a config without a body passes null as
 * the JSON text.
 */
package com.dream.baselib.network.upload;

import org.json.JSONObject;

import kotlinx.coroutines.CommonUtilsKt;
import report.UploadConfig;

/**
 * The work of a safe upload: sends a saved report file (see saveCrashReport) to the url it names,
 * giving the StatusResult, or null when the file cannot be read.
 */
public final class SafeUpload {
    private SafeUpload() {
    }

    public static Object upload(String path) {
        UploadConfig config = CommonUtilsKt.parseUrlConfig(path);
        if (config == null) {
            return null;
        }
        JSONObject body = config.getBody();
        return CommonUtilsKt.postJson(config.getUrl(), body == null ? null : body.toString(), config.getEncrypt());
    }
}
