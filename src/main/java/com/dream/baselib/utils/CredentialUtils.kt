/*
 * Static entry point that passes its argument straight to Verify.instance.ds and returns that
 * result unchanged.
 */
package com.dream.baselib.utils

import google.encryp.credential.Verify

object CredentialUtils {
    @JvmStatic
    fun decodeCredential(base64: String): String {
        return Verify.instance.ds(base64)
    }
}
