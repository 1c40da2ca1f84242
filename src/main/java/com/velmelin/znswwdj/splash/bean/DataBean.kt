/*
 * A calendar date held as three separate integers: year, month and day.
 */
package com.velmelin.znswwdj.splash.bean

data class DataBean(val year: Int, val month: Int, val day: Int)
