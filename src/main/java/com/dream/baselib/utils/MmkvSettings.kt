/*
 * Boolean reads and writes over a nullable MMKV handle.
 */
package com.dream.baselib.utils

import com.tencent.mmkv.MMKV

/**
 * Boolean settings kept in the MMKV store that App opens at start.
 */
object MmkvSettings {
    /**
     * Null until App sets it; until then saves are dropped and getBoolean returns its default.
     */
    var mmkv: MMKV? = null

    fun saveBoolean(value: Boolean, key: String) {
        mmkv?.encode(key, value)
    }

    fun getBoolean(key: String, default: Boolean): Boolean = mmkv?.decodeBool(key, default) ?: default
}
