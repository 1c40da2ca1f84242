/*
 * One car-washing index entry: level, name and description, all as text.
 */
package com.velmelin.znswwdj.splash.bean

data class CarWashIndexBean(val level: String, val name: String, val description: String)
