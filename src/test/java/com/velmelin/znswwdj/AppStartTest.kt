/*
 * Checks app start wiring and the return to the foreground. After launch, the network callback and
 * API service exist. Bringing HomeActivity back after it has stopped makes the app start an
 * activity whose type extra is Foreground.
 */
package com.velmelin.znswwdj

import com.dream.baselib.utils.MmkvSettings
import com.dream.common.manager.ApiServiceHolder
import com.velmelin.znswwdj.splash.HomeActivity
import monitor.NetworkMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {

    @Test
    fun startWiresTheAppAndReturningToForegroundReopensTheSplash() {
        MmkvSettings.saveBoolean(true, "privacy_agreed")
        val (splash, started) = launch()
        assertNotNull(NetworkMonitor.networkCallback)
        assertNotNull(ApiServiceHolder.apiService)

        val home = Robolectric.buildActivity(HomeActivity::class.java, started).setup()
        // Destroying the splash leaves HomeActivity as the only activity before it stops and
        // restarts.
        splash.pause().stop().destroy()
        home.pause().stop()
        home.restart()
        // An always-true condition just idles the main looper once.
        waitFor { true }

        val reopened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("Foreground", reopened.getStringExtra("type"))
    }
}
