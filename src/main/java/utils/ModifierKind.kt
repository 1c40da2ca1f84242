package utils

typealias ModifierKind = cn.hutool.core.util.ModifierUtil.ModifierType
