package com.velmelin.znswwdj.splash.bean

/**
 * One day's sky condition code (e.g. "CLEAR_DAY"); date like "2026-12-16T00:00+08:00".
 */
data class Skycon08h20h(val date: String, val value: String)
