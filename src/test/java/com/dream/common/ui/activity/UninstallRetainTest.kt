/*
 * Drives the uninstall shortcut end to end. The launcher routes to UninstallRetainActivity, whose
 * look button goes home and finishes it, and whose uninstall button opens this app's details
 * settings.
 */
package com.dream.common.ui.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.dream.baselib.utils.MmkvSettings
import com.velmelin.znswwdj.AppTest
import com.velmelin.znswwdj.R
import com.velmelin.znswwdj.splash.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UninstallRetainTest : AppTest() {

    @Test
    fun shortcutShowsTheRetainDialogLookGoesHomeUninstallOpensTheAppSettings() {
        // Consent is stored first so the launcher does not stop at the privacy step.
        MmkvSettings.saveBoolean(true, "privacy_agreed")
        val (_, started) = launch(Intent().putExtra("com.dream.common.action.UNINSTALL_SHORTCUT", true))
        assertEquals(UninstallRetainActivity::class.java.name, started?.component?.className)

        val retain = Robolectric.buildActivity(UninstallRetainActivity::class.java, started).setup().get()
        retain.findViewById<View>(R.id.tv_look).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(retain).nextStartedActivity.component?.className)
        assertTrue(retain.isFinishing)

        // A fresh instance is built from the same intent because the first one has finished.
        val again = Robolectric.buildActivity(UninstallRetainActivity::class.java, started).setup().get()
        again.findViewById<View>(R.id.tv_uninstall).performClick()
        val settings = shadowOf(again).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings page must target this app's own package.
        assertEquals(Uri.parse("package:com.velmelin.znswwdj"), settings.data)
    }
}
