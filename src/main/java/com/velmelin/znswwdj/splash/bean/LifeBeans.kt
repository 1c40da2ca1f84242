/*
 * One display row of a life index: title, ID, level name, description and icon resource.
 */
package com.velmelin.znswwdj.splash.bean

data class LifeBeans(
    val title: String,
    val indexId: String,
    val levelName: String,
    val description: String,
    val iconResId: Int
)
