/*
 * One ultraviolet index entry: range, name, description and protection advice.
 */
package com.velmelin.znswwdj.splash.bean

data class UltravioletIndexBean(
    val range: String,
    val name: String,
    val description: String,
    val protection_advice: String
)
