/*
 * One dressing index entry: level, description and recommendation text.
 */
package com.velmelin.znswwdj.splash.bean

data class DressingIndexBean(val level: String, val description: String, val recommendations: String)
