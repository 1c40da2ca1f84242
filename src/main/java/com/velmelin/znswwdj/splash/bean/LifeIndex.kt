/*
 * Per-day life index lists, one list per kind of index, each entry holding a level key.
 */
package com.velmelin.znswwdj.splash.bean

data class LifeIndex(
    val ultraviolet: List<LifeIndexItem>,
    val carWashing: List<LifeIndexItem>,
    val comfort: List<LifeIndexItem>,
    val dressing: List<LifeIndexItem>,
    val coldRisk: List<LifeIndexItem>
)

/**
 * index is the level key the index assets are looked up by.
 */
data class LifeIndexItem(val index: String)
