/*
 * Checks the weather tab: a 24-hour list, a 15-day list and a month grid whose cells carry the
 * forecast's low and high on the days the backend covers. openTab waits until both lists are
 * filled. The first test decrypts the day data the view model received, derives the expected
 * "min°-max°" per grid day, taps a cell and steps through months. The second replaces the
 * adapters' data and counts what the line views draw. The default time zone is Asia/Shanghai
 * during each test.
 */
package com.velmelin.znswwdj.splash.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.velmelin.znswwdj.AppTest
import com.velmelin.znswwdj.R
import com.velmelin.znswwdj.splash.adapter.ForecastAdapter
import com.velmelin.znswwdj.splash.adapter.WeaDataAdapter
import com.velmelin.znswwdj.splash.bean.CombinedWeatherData
import com.velmelin.znswwdj.splash.bean.HourForecast
import com.velmelin.znswwdj.splash.bean.HourlyTemperature
import com.velmelin.znswwdj.splash.bean.Temperature
import com.velmelin.znswwdj.splash.bean.WeatherDate
import crypto.CryptoUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class CheckTheWeatherTest : AppTest() {
    /**
     * Read when the instance is created, before chinaTime changes the default, so restoreTime can
     * put it back.
     */
    private val zone = TimeZone.getDefault()

    // The stand-in's days are China days; the app's calendar then agrees with them at any hour.
    @Before
    fun chinaTime() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))

    @After
    fun restoreTime() = TimeZone.setDefault(zone)

    private fun openTab(): CheckTheWeatherFragment {
        server.BackendServer.start(18080)
        val home = launchHome()
        home.binding.bottomNavigation.selectedItemId = R.id.navigationnotifications
        val host = home.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        waitFor { host.childFragmentManager.primaryNavigationFragment is CheckTheWeatherFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment as CheckTheWeatherFragment
        waitFor { fragment.binding.hourlyList.adapter?.itemCount == 24 && fragment.binding.dailyList.adapter?.itemCount == 15 }
        return fragment
    }

    @Test
    fun tabShowsForecastOnTheMonthGridAndStepsToNextMonthAndBack() {
        val fragment = openTab()
        val b = fragment.binding

        // The stand-in's 15 days as the tab received them, as "min°-max°" per grid day.
        val day = fragment.homeViewModel._weatherDay.value!!
        // The view model holds the data encrypted: d is decrypted with the key from
        // CryptoUtils.getKey, and i is passed as the third argument.
        val daily = Gson().fromJson(CryptoUtils.decrypt(day.d, CryptoUtils.getKey(), day.i), WeatherDate::class.java)
            .result.daily
        fun forecastOf(year: Int, month: Int) = daily.skycon_08h_20h.indices.mapNotNull { i ->
            val (y, m, d) = daily.skycon_08h_20h[i].date.substringBefore("T").split("-").map { it.toInt() }
            val t = daily.temperature[i]
            // toInt truncates toward zero, so a low of -3.6 shows as -3° and a high of 21.9 as
            // 21°. Days outside the month give null, and mapNotNull drops them.
            if (y == year && m == month) d to "${t.min.toInt()}°-${t.max.toInt()}°" else null
        }.toMap()
        // Grid position is the day minus one, because the grid starts at day 1 and its item count
        // equals the month's length.
        fun cell(day: Int): View = b.forecastList.findViewHolderForAdapterPosition(day - 1)!!.itemView
        fun assertGrid(year: Int, month: Int) {
            // Calendar months are zero-based, hence month - 1. Setting the day to 1 makes
            // getActualMaximum give that month's length, for example 28 for February 2025.
            val c = Calendar.getInstance().apply { set(year, month - 1, 1) }
            assertEquals("${year}年${month}月", b.cityText.text.toString())
            assertEquals(c.getActualMaximum(Calendar.DAY_OF_MONTH), fragment.calendarAdapter.itemCount)
            val forecast = forecastOf(year, month)
            for (d in 1..fragment.calendarAdapter.itemCount) {
                assertEquals(forecast[d] ?: "", cell(d).findViewById<TextView>(R.id.calendarWeatherTemp).text.toString())
            }
        }

        // Rebinding the grid takes a layout pass after the data is in.
        fun eventually(check: () -> Unit) {
            // Each poll advances the main looper by 20 ms and retries the assertions. A timeout is
            // swallowed so that the final check() reports the real assertion failure instead.
            runCatching { waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); runCatching(check).isSuccess } }
            check()
        }

        val now = Calendar.getInstance()
        val (year, month) = now[Calendar.YEAR] to now[Calendar.MONTH] + 1
        // Adding one month to the first of the month also handles December: December 2025 becomes
        // January 2026.
        val next = Calendar.getInstance().apply { set(year, month - 1, 1); add(Calendar.MONTH, 1) }
        val (nextYear, nextMonth) = next[Calendar.YEAR] to next[Calendar.MONTH] + 1
        eventually { assertGrid(year, month) }

        // Today's details come first; tapping the month's last forecast day shows that day's.
        waitFor { b.temperatureText.text.toString() == now[Calendar.DAY_OF_MONTH].toString() }
        val tapped = forecastOf(year, month).keys.max()
        cell(tapped).performClick()
        waitFor { b.temperatureText.text.toString() == tapped.toString() && b.qixiangLayout.visibility == View.VISIBLE }
        assertEquals(forecastOf(year, month)[tapped], b.tvWendu.text.toString())

        // Forward twice stays on the next month, back twice on this one; each step reloads the weather.
        for ((button, y, m) in listOf(
            Triple(b.refreshImage, nextYear, nextMonth), Triple(b.refreshImage, nextYear, nextMonth),
            Triple(b.backImage, year, month), Triple(b.backImage, year, month)
        )) {
            val shown = fragment.homeViewModel._weatherDay.value
            button.performClick()
            // Compared by identity, so any newly posted value counts as the reload arriving.
            waitFor { fragment.homeViewModel._weatherDay.value !== shown }
            eventually { assertGrid(y, m) }
        }
    }

    @Test
    fun chartsDrawZeroDegreesAndFlatHours() {
        val fragment = openTab()
        val b = fragment.binding
        /** Draws row 1's line view; returns the points and the lines it drew. */
        fun drawRow(list: RecyclerView, view: Int): Pair<Int, Int> {
            var points = 0
            var lines = 0
            // A canvas subclass that counts circle and line calls instead of inspecting pixels.
            val canvas = object : Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
                override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { points++ }
                override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) { lines++ }
            }
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(view).draw(canvas)
            return points to lines
        }

        // Days from -4° to 0°: both points of a day, and the low and high lines to both neighbours.
        @Suppress("UNCHECKED_CAST")
        val days = (b.dailyList.adapter as WeaDataAdapter).items as List<CombinedWeatherData>
        // copy keeps every other field of each day, so only the surface temperature changes.
        fragment.setupWeaDataAdapter(days.map { it.copy(surfaceTemperature = Temperature(-4.0, 0.0)) }.toMutableList())
        assertEquals(2 to 4, drawRow(b.dailyList, R.id.weather_line_one_view))

        // Hours all at 5°, then hours between 0° and 5°: each hour's point.
        @Suppress("UNCHECKED_CAST")
        val hours = (b.hourlyList.adapter as ForecastAdapter).forecasts as List<HourForecast>
        // First a constant 5°, then 0° on even hours and 5° on odd ones, since hour % 2 is 0 or 1.
        for (temperature in listOf({ _: Int -> 5.0 }, { hour: Int -> hour % 2 * 5.0 })) {
            fragment.setupForecastAdapter(hours.mapIndexed { hour, it -> it.copy(temperature = HourlyTemperature(temperature(hour))) }.toMutableList())
            assertEquals(1, drawRow(b.hourlyList, R.id.lineView).first)
        }
    }
}
