/*
 * Perpetual-calendar data for one day, with Shichen, Yinli and Xingqi as its nested parts. Only yi
 * and ji are nullable; every other field is declared non-null.
 */
package com.velmelin.znswwdj.splash.bean

/**
 * One day of the perpetual calendar (黄历).
 */
data class DailyData(
    val yi: List<String>?,
    val ji: List<String>?,
    val pengzu: List<String>,
    val jishen: String,
    val taishen: String,
    val xiongshen: String,
    val xingxiu: String,
    val shichen: Shichen,
    val chong: String,
    val wuxing: List<String>,
    val ganzhi: String,
    val yinli: Yinli,
    val xingzuo: String,
    val xingqi: Xingqi
)

/**
 * shi names the twelve hours; jx[i] is "0" when hour i is 吉 and "1" when it is 凶.
 */
data class Shichen(val shi: List<String>, val jx: List<String>)

data class Yinli(val cyue: String, val cri: String)

data class Xingqi(val c: String)
