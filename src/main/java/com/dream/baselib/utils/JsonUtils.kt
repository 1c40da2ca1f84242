/*
 * Turns a JSON string into one instance of the given class, using a single shared Gson.
 */
package com.dream.baselib.utils

import com.google.gson.Gson

object JsonUtils {
    private val gson = Gson()

    fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)
}
