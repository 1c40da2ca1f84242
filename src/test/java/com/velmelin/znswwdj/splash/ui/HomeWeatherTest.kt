/*
 * Checks the home tab for a city saved under city_home as name_latitude_longitude. Once the
 * backend answers, today's and tomorrow's sky and temperatures, humidity, air quality and the
 * ultraviolet name appear, the three gauge tabs switch visibility, and the more button opens a
 * six-row life-index list. Expected values come from fetching and decrypting the same backend
 * endpoint and from the app's JSON assets, not from fixed numbers. With the server stopped, the
 * four day texts stay empty and the more button gets no click listener.
 */
package com.velmelin.znswwdj.splash.ui

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.datepicker.WeatherResources
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velmelin.znswwdj.AppTest
import com.velmelin.znswwdj.R
import com.velmelin.znswwdj.splash.HomeActivity
import com.velmelin.znswwdj.splash.bean.WeatherDate
import crypto.CryptoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import util.PrefsUtil
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HomeWeatherTest : AppTest() {

    private fun HomeActivity.home(): HomeFragment =
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomeFragment

    /** What the stand-in computes for the saved city's point (x = longitude, y = latitude). */
    private fun standInWeather(): WeatherDate {
        // Queries the point 30.27, 120.15 with two daily steps. The reply carries the ciphertext d
        // and the value i under data.
        val data = JsonParser.parseString(
            URL("http://127.0.0.1:18080/app-centre/app/weather/v1/daily?x=120.15&y=30.27&dailysteps=2").readText()
        ).asJsonObject["data"].asJsonObject
        val json = CryptoUtils.decrypt(data["d"].asString, CryptoUtils.getKey(), data["i"].asString)
        return Gson().fromJson(json, WeatherDate::class.java)
    }

    /** The entry of an asset list whose key field equals value. */
    private fun asset(name: String, key: String, value: String): JsonObject =
        JsonParser.parseString(RuntimeEnvironment.getApplication().assets.open(name).reader().readText())
            .asJsonArray.map { it.asJsonObject }.last { it[key].asString == value }

    private fun launchWithSavedCity(): HomeFragment {
        // Written before launch so the home fragment finds the city on its first load.
        PrefsUtil.putString("city_home", "杭州_30.27_120.15")
        return launchHome().home()
    }

    @Test
    fun theSavedCityShowsTodayAndTomorrowFromTheBackend() {
        server.BackendServer.start(18080)
        val home = launchWithSavedCity()
        val b = home.binding
        val daily = standInWeather().result.daily
        // Waits until the reply has been bound; as the failed-request test shows, visibilityText
        // stays empty until then.
        waitFor { b.visibilityText.text.isNotEmpty() }

        assertEquals("杭州", b.humidityText.text.toString())
        val sky = daily.skycon_08h_20h.map { WeatherResources.toChineseWeather(it.value) }
        // Temperatures truncate toward zero: a min of 12.8 and a max of 20.3 give "12°C/20°C".
        val temps = daily.temperature.map { "${it.min.toInt()}°C/${it.max.toInt()}°C" }
        // Expected order: today's sky, today's range, tomorrow's sky, tomorrow's range.
        assertEquals(listOf(sky[0], temps[0], sky[1], temps[1]),
            listOf(b.pressureText, b.visibilityText, b.sunsetText, b.moonText).map { it.text.toString() })
        assertTrue(sky.all { it.isNotEmpty() })
        // Humidity arrives as a fraction, so 0.83 gives 83%.
        assertEquals("${(daily.humidity[0].max * 100).toInt()}%", b.rainText.text.toString())
        assertEquals(daily.air_quality.aqi[0].avg.chn.toString(), b.temperatureText.text.toString())
        val uv = daily.life_index.ultraviolet[0].index
        // The ultraviolet index string is matched against the asset's range field to get the name
        // shown.
        assertEquals(asset("ultravioletIndex.json", "range", uv)["name"].asString, b.alertText.text.toString())

        // The three gauge tabs each show one of the gauges.
        val gauges = listOf(b.wendujiLayout, b.shidujiLayout, b.kongqizhiliangLayout)
        // bntOne comes last, so returning to the first gauge from another one is checked too.
        for ((tab, shown) in listOf(b.bntTwo to 1, b.bntThree to 2, b.bntOne to 0)) {
            tab.performClick()
            // Exactly one gauge is VISIBLE and the other two are GONE; for example, shown = 1
            // expects [GONE, VISIBLE, GONE].
            assertEquals(gauges.indices.map { if (it == shown) View.VISIBLE else View.GONE }, gauges.map { it.visibility })
        }
    }

    @Test
    fun aFailedRequestLeavesTheViewsAsTheyWere() {
        server.BackendServer.stop()
        val home = launchWithSavedCity()
        val b = home.binding
        // The loading dialog closes when the request has ended.
        waitFor { (ShadowDialog.getLatestDialog() as Dialog?)?.isShowing == false }

        assertEquals(listOf("", "", "", ""),
            listOf(b.pressureText, b.visibilityText, b.sunsetText, b.moonText).map { it.text.toString() })
        // The more button gets its listener only when weather data arrives, so a failed request
        // leaves it without one.
        assertFalse(b.bntMore.hasOnClickListeners())
    }

    @Test
    fun moreShowsTheSixLifeIndexesOfTheBackendsWeather() {
        server.BackendServer.start(18080)
        val home = launchWithSavedCity()
        val index = standInWeather().result.daily.life_index
        // The more button's listener doubles as the sign that the weather has been bound.
        waitFor { home.binding.bntMore.hasOnClickListeners() }

        home.binding.bntMore.performClick()
        val life = started(home.requireActivity(), MainActivity::class.java)
        val uv = index.ultraviolet[0].index
        val expected = listOf(
            Triple("运动指数", uv, asset("sportsIndex.json", "level", uv).let { it["name"] to it["description"] }),
            Triple("洗车指数", index.carWashing[0].index,
                asset("carWashIndex.json", "level", index.carWashing[0].index).let { it["name"] to it["description"] }),
            Triple("舒适度指数", index.comfort[0].index,
                asset("comfortIndex.json", "level", index.comfort[0].index).let { it["name"] to it["description"] }),
            Triple("紫外线指数", uv,
                asset("ultravioletIndex.json", "range", uv).let { it["description"] to it["protection_advice"] }),
            Triple("穿衣指数", index.dressing[0].index,
                asset("dressingIndex.json", "level", index.dressing[0].index).let { it["description"] to it["recommendations"] }),
            Triple("感冒指数", index.coldRisk[0].index,
                asset("coldRiskIndex.json", "level", index.coldRisk[0].index).let { it["description"] to it["activity_guidance"] }),
        )
        val list: RecyclerView = life.binding.recyclerView
        assertEquals(6, list.adapter!!.itemCount)
        expected.forEachIndexed { row, (title, id, texts) ->
            list.scrollToPosition(row)
            waitFor { list.findViewHolderForAdapterPosition(row) != null }
            val item = list.findViewHolderForAdapterPosition(row)!!.itemView
            fun text(view: Int) = item.findViewById<TextView>(view).text.toString()
            // The describe text joins the index id and the first asset field with three spaces
            // between them.
            assertEquals(listOf(title, "指数:$id   ${texts.first.asString}", texts.second.asString),
                listOf(text(R.id.title), text(R.id.describe), text(R.id.sub_title)))
        }

        life.binding.bntBack.performClick()
        assertTrue(life.isFinishing)
    }
}
