/*
 * Shared base for Robolectric app tests. launch starts SplashActivity with an intent and returns
 * what it started; launchHome and started follow those intents into the next activity. waitFor
 * pumps the main looper while background work finishes, and newProcess resets the statics after
 * each test.
 */
package com.velmelin.znswwdj

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.monitor.AppManager
import com.dream.baselib.utils.MmkvSettings
import com.velmelin.znswwdj.splash.HomeActivity
import com.velmelin.znswwdj.splash.ui.SplashActivity
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Base of the app tests: starts the app the way the launcher does, and lets each test begin as a new
 * process would (Robolectric keeps one class loader, so the app's statics outlive a test).
 */
abstract class AppTest {
    @After
    fun newProcess() {
        kotlinx.coroutines.componentsInitialized = false
        MmkvSettings.mmkv = null
        AppManager.activities.clear()
        AppManager.activityCount = 0
        AppManager.isInBackground = false
        com.dream.common.privacy.PrivacyManager.commonSdkInited = false
        common.AppUtils.navigationManager = null
    }

    /** Launches the launcher activity; returns it with the intent it started, if any. */
    fun launch(extras: Intent = Intent()): Pair<ActivityController<SplashActivity>, Intent?> {
        val controller = Robolectric.buildActivity(SplashActivity::class.java, extras).setup()
        // nextStartedActivity removes the intent it returns, so each started intent can be read
        // only once.
        return controller to shadowOf(controller.get()).nextStartedActivity
    }

    /** With consent already given: launcher → the home screen it opens. */
    fun launchHome(): HomeActivity {
        MmkvSettings.saveBoolean(true, "privacy_agreed")
        // The !! fails the test if the launcher started nothing.
        val started = launch().second!!
        return Robolectric.buildActivity(HomeActivity::class.java, started).setup().get()
    }

    /** Runs the main looper until condition holds (requests run on background threads). */
    fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // check throws IllegalStateException once the time is up; with the default 10000 ms
            // and 20 ms sleeps, that is at most about 500 rounds.
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
            Thread.sleep(20)
        }
    }

    fun <T : Activity> started(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity!!
        // If the wrong activity was started, the test fails with the component that was actually
        // started.
        check(intent.component?.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
