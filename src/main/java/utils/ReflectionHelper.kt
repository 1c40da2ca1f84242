package utils

typealias ReflectionHelper = cn.hutool.core.util.ReflectUtil
