package com.velmelin.znswwdj.splash.bean

/**
 * One day of a month: week day name, day number and the lunar day in Chinese.
 */
data class DateBean(
    @JvmField val week: String,
    @JvmField val day: String,
    @JvmField val lunarCalendar: String
)
