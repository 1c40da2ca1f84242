/*
 * One cold-risk index entry: level, description and activity-guidance text.
 */
package com.velmelin.znswwdj.splash.bean

data class ColdRiskIndexBean(val level: String, val description: String, val activity_guidance: String)
