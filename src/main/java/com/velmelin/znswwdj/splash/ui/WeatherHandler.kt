/*
 * Used as a view click lambda: each click posts the type number as text to the "toFragment"
 * LiveEventBus channel, e.g. TYPE_HOMEPAGE posts "2". The clicked view is ignored.
 */
package com.velmelin.znswwdj.splash.ui

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Asks HomeActivity, through its "toFragment" event, for the page's action: from the mine page
 * the almanac tab ("1"), from the home page the home tab's interstitial ("2").
 */
class WeatherHandler(val type: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        LiveEventBus.get<Any>("toFragment").post(type.toString())
    }

    companion object {
        const val TYPE_MINEPAGE = 1
        const val TYPE_HOMEPAGE = 2
    }
}
