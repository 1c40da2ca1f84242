/*
 * Checks that the home activity's bottom navigation changes the destination shown in its
 * navigation host. It also checks that posting "1" on the LiveEventBus channel toFragment switches
 * to the almanac tab. shownFragment reads the host's primary navigation fragment, which is the
 * destination on screen. The test waits after each selection rather than assuming the swap happens
 * at once.
 */
package com.velmelin.znswwdj.splash

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velmelin.znswwdj.AppTest
import com.velmelin.znswwdj.R
import com.velmelin.znswwdj.splash.ui.AlmanacFragment
import com.velmelin.znswwdj.splash.ui.CheckTheWeatherFragment
import com.velmelin.znswwdj.splash.ui.HomeFragment
import com.velmelin.znswwdj.splash.ui.MinFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeNavigationTest : AppTest() {

    private fun HomeActivity.shownFragment(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun eachBottomItemShowsItsTabAndToFragmentOneShowsTheAlmanac() {
        server.BackendServer.start(18080)
        val home = launchHome()
        assertTrue(home.shownFragment() is HomeFragment)

        // Each pair is a menu item and the fragment class it must show. The order starts away from
        // home and ends on it, so the event below is posted from the home tab.
        val tabs = listOf(
            R.id.navigationdashboard to AlmanacFragment::class.java,
            R.id.navigationnotifications to CheckTheWeatherFragment::class.java,
            R.id.navigationHomemine to MinFragment::class.java,
            R.id.navigationHome to HomeFragment::class.java,
        )
        for ((item, type) in tabs) {
            home.binding.bottomNavigation.selectedItemId = item
            waitFor { type.isInstance(home.shownFragment()) }
        }

        LiveEventBus.get<String>("toFragment").post("1")
        waitFor { home.shownFragment() is AlmanacFragment }
        // The ad stand-in fills no ad: the almanac's ad frames stay empty and the tab shows.
        val almanac = home.shownFragment() as AlmanacFragment
        assertEquals(0, (almanac.binding.firstFrame as FrameLayout).childCount)
    }
}
