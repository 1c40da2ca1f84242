/*
 * Checks the mine tab's id and version texts, the feedback screen and the privacy list. mine
 * selects the tab and waits until the navigation host's primary fragment is a MinFragment.
 * Feedback under five characters is refused with a toast and the screen stays open. A longer one
 * with a contact is sent while the local backend runs, after which the screen finishes and a
 * success toast shows.
 */
package com.velmelin.znswwdj.splash.ui

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.dream.common.ui.activity.ContactUsActivity
import com.dream.common.ui.activity.WebActivity
import com.velmelin.znswwdj.AppTest
import com.velmelin.znswwdj.R
import com.velmelin.znswwdj.splash.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest : AppTest() {

    private fun HomeActivity.mine(): MinFragment {
        binding.bottomNavigation.selectedItemId = R.id.navigationHomemine
        var shown: Fragment? = null
        waitFor {
            shown = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment
            shown is MinFragment
        }
        return shown as MinFragment
    }

    @Test
    fun feedbackIsCheckedThenSentAndTheScreenCloses() {
        server.BackendServer.start(18080)
        val home = launchHome()
        val mine = home.mine()
        assertTrue(mine.binding.detailText.text.startsWith("ID:"))
        assertEquals("1.0.0", mine.binding.summaryText.text.toString())

        mine.binding.itemLayout.performClick()
        val contact = started(home, ContactUsActivity::class.java)
        // Two characters, below the five-character minimum that the toast names.
        contact.binding.etFeedback.setText("太短")
        contact.binding.btnSubmit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "至少输入五个字" }
        assertFalse(contact.isFinishing)

        contact.binding.etFeedback.setText("定位城市偶尔不准确")
        contact.binding.etContact.setText("13800000000")
        contact.binding.btnSubmit.performClick()
        // Both the finish and the success toast are awaited, not assumed, since the submit goes
        // out to the backend first.
        waitFor { contact.isFinishing }
        waitFor { ShadowToast.getTextOfLatestToast() == "反馈提交成功，我们会尽快处理！" }
    }

    @Test
    fun privacyListOpensThePolicyPageWithItsTitle() {
        // No server is started: opening the local policy page needs none.
        val home = launchHome()
        home.mine().binding.sectionLayout.performClick()
        val list = started(home, CommonPrivacyListActivity::class.java)
        list.findViewById<View>(R.id.row_privacy_policy).performClick()
        val web = started(list, WebActivity::class.java)

        assertEquals("隐私政策", web.findViewById<TextView>(R.id.tv_web_title).text.toString())
        // The policy page is a packaged asset loaded into the WebView, and its URL is read back
        // through Robolectric's WebView shadow.
        assertEquals(
            "file:///android_asset/privacy_policy.html",
            shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        )
    }
}
