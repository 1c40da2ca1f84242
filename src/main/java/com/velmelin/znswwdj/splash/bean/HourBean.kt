package com.velmelin.znswwdj.splash.bean

/**
 * mType "0" marks a 吉 hour, anything else 凶.
 */
data class HourBean(val title: String, val mType: String)
