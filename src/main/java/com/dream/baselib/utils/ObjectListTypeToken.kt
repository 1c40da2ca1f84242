/*
 * Anonymous-style subclass whose generic superclass lets Gson recover the runtime type List<Any>
 * when deserializing.
 */
package com.dream.baselib.utils

import com.google.gson.reflect.TypeToken

class ObjectListTypeToken : TypeToken<List<Any>>()
