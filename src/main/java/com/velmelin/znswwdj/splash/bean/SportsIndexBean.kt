/*
 * One sports index entry: level, name and description, all as text.
 */
package com.velmelin.znswwdj.splash.bean

data class SportsIndexBean(val level: String, val name: String, val description: String)
