package utils

import cn.hutool.core.util.ArrayUtil

object ArrayHelper {
    fun isEmpty(array: Array<*>?): Boolean = ArrayUtil.isEmpty(array)

    fun isArray(obj: Any?): Boolean = ArrayUtil.isArray(obj)

    /** Any array, primitive ones too, as "[a, b]"; a non-array through its toString. */
    fun arrayToString(obj: Any?): String = ArrayUtil.toString(obj)
}
