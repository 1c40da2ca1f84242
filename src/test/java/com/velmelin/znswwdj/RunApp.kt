/*
 * Starts the local backend on port 18080, launches the app from its launcher activity, taps agree
 * on the consent popup, then selects each bottom-navigation tab of the home activity in turn.
 * After each tab it prints every visible, non-blank text on screen under the tab's title, for a
 * person to read; nothing is asserted.
 */
package com.velmelin.znswwdj

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velmelin.znswwdj.splash.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (left out of `mvn test`): the backend stand-in, then the app from its
 * launcher activity under Robolectric, through consent and each tab, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp : AppTest() {

    /**
     * Walks the view tree depth first and keeps a TextView's text only when it is non-blank and
     * the view is shown. Views that are neither a TextView nor a group give an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(title: String, activity: Activity) =
        println("== $title ==\n" + texts(activity.window.decorView).joinToString(" | "))

    @Test
    fun run() {
        server.BackendServer.start(18080)
        val splash = launch().first.get()
        show("splash", splash)
        splash.findViewById<View>(R.id.tv_agree).performClick()
        val home = started(splash, HomeActivity::class.java)
        val tabs = listOf(R.id.navigationHome, R.id.navigationdashboard, R.id.navigationnotifications, R.id.navigationHomemine)
        for (tab in tabs) {
            home.binding.bottomNavigation.selectedItemId = tab
            // A condition that never holds turns waitFor into a 3-second pause for the tab to
            // load, and runCatching swallows the failure the wait ends with.
            runCatching { waitFor(3_000) { false } }
            show(home.binding.bottomNavigation.menu.findItem(tab).title.toString(), home)
        }
    }
}
