/*
 * Parses a JSON array into a list of clazz instances in two steps: Gson first reads it as a list
 * of untyped values, then converts each value through a JSON tree into clazz, which gets round
 * generic type erasure.
 */
package com.dream.baselib.utils

import com.google.gson.Gson

object GsonHelper {
    private val gson = Gson()

    fun <T> parseList(clazz: Class<T>, json: String): List<T> {
        val list: List<Any> = gson.fromJson(json, ObjectListTypeToken().type)
        return list.map { gson.fromJson(gson.toJsonTree(it), clazz) }
    }
}
