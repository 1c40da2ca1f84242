package utils

typealias CharHelper = cn.hutool.core.util.CharUtil
