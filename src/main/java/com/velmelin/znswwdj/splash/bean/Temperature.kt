/*
 * A day's lowest and highest temperature.
 */
package com.velmelin.znswwdj.splash.bean

data class Temperature(val min: Double, val max: Double)
