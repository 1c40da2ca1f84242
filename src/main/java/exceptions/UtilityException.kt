package exceptions

typealias UtilityException = cn.hutool.core.exceptions.UtilException
