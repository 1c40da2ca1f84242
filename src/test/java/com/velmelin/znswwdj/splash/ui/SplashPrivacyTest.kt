/*
 * Checks the consent popup on the launcher screen. launch returns the activity controller and the
 * intent it started, if any. The first test clears the common SDK flag and the navigation manager
 * so that agreeing can be seen to set them. The second checks that disagreeing stores nothing.
 */
package com.velmelin.znswwdj.splash.ui

import android.view.View
import com.dream.baselib.utils.MmkvSettings
import com.dream.common.privacy.PrivacyManager
import com.velmelin.znswwdj.AppTest
import com.velmelin.znswwdj.R
import com.velmelin.znswwdj.splash.HomeActivity
import common.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashPrivacyTest : AppTest() {

    @Test
    fun firstStartAsksConsentAgreeGoesHomeAndLaterStartsGoStraightHome() {
        PrivacyManager.commonSdkInited = false
        AppUtils.navigationManager = null
        val (controller, started) = launch()
        val splash = controller.get()
        // No intent yet: without stored consent, the splash waits on the popup.
        assertNull(started)

        // The popup ignores back; agreeing stores consent, starts the SDKs and goes home.
        splash.onBackPressedDispatcher.onBackPressed()
        assertFalse(splash.isFinishing)
        splash.findViewById<View>(R.id.tv_agree).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
        assertTrue(MmkvSettings.getBoolean("privacy_agreed", false))
        assertNotNull(AppUtils.navigationManager)

        val (second, next) = launch()
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        // Once consent is stored, the splash goes home directly and never shows the popup.
        assertNull(second.get().findViewById<View>(R.id.tv_agree))
    }

    @Test
    fun disagreeLeavesWithNothingStored() {
        val splash = launch().first.get()
        splash.findViewById<View>(R.id.tv_disagree).performClick()

        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(MmkvSettings.getBoolean("privacy_agreed", false))
        // Reading with both defaults shows that the key is absent rather than stored as false.
        assertTrue(MmkvSettings.getBoolean("privacy_agreed", true))
    }
}
