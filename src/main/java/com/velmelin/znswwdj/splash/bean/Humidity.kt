package com.velmelin.znswwdj.splash.bean

/**
 * Relative humidity as a fraction, 0.65 meaning 65%.
 */
data class Humidity(val max: Double, val avg: Double)
