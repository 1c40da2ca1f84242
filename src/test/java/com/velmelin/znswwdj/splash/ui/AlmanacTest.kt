/*
 * Drives the almanac tab against the local backend and compares what it shows with the lunar
 * calendar library's values for the same date. openAlmanac selects the tab and waits until the
 * ganzhi day text is filled. The date is then changed through AlmanacDateUpdater, the day and
 * month arrow buttons, or the picker dialog. waitForDay waits for the shown month/day before
 * assertShows checks the year, month, day and weekday texts and the 12-row hour list.
 */
package com.velmelin.znswwdj.splash.ui

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.nlf.calendar.Solar
import com.shawnlin.numberpicker.NumberPicker
import com.velmelin.znswwdj.AppTest
import com.velmelin.znswwdj.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlmanacTest : AppTest() {

    private fun openAlmanac(): AlmanacFragment {
        server.BackendServer.start(18080)
        val home = launchHome()
        home.binding.bottomNavigation.selectedItemId = R.id.navigationdashboard
        // The fragment is read again on each poll, because the primary navigation fragment may
        // still be the previous tab until navigation settles. A non-empty sixteenthText shows that
        // the day's data has been bound.
        var almanac: AlmanacFragment? = null
        waitFor {
            almanac = (home.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? AlmanacFragment
            almanac?.binding?.sixteenthText?.text?.isNotEmpty() == true
        }
        return almanac!!
    }

    /** Waits for the day's data to be shown; the live-data observers take values at least 3 ms apart. */
    private fun AlmanacFragment.waitForDay(month: Int, day: Int) {
        waitFor { binding.tvDate.text == "$month/$day" }
        // Advancing the main looper by 10 ms lets the later observers run before any assertion
        // reads their texts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }

    private fun AlmanacFragment.assertShows(year: Int, month: Int, day: Int) {
        val lunar = Solar.fromYmd(year, month, day).lunar
        with(binding) {
            assertEquals("${lunar.yearInGanZhi}年", sixthText.text)
            assertEquals("${lunar.monthInGanZhi}月 ${lunar.dayInGanZhi}日", sixteenthText.text)
            assertEquals("${lunar.monthInChinese}月${lunar.dayInChinese}", fifteenthText.text)
            assertEquals("星期${lunar.solar.weekInChinese}", tenthText.text)
            assertEquals(12, hourAdapter.itemCount)
        }
    }

    /** Sets the picker's value as a user's scroll does, telling its listener. */
    private fun NumberPicker.scrollTo(newValue: Int) {
        val old = value
        // The value is set first, so the listener finds the picker already at newValue, as after a
        // real scroll. The listener is read by reflection because NumberPicker keeps it in a
        // private field.
        value = newValue
        (NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }
            .get(this) as NumberPicker.OnValueChangeListener).onValueChange(this, old, newValue)
    }

    @Test
    fun tabShowsTodaysAlmanacAndNextDayCrossesTheYear() {
        val almanac = openAlmanac()
        val today = Calendar.getInstance()
        almanac.assertShows(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
        almanac.waitForDay(today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))

        // 31 December 2024 is chosen so that one day forward crosses into 2025, checking both the
        // year text and the lunar month name.
        AlmanacDateUpdater(almanac).updateAlmanacDate(2024, 12, 31)
        almanac.waitForDay(12, 31)
        almanac.binding.bntDayRight.performClick()
        almanac.waitForDay(1, 1)
        almanac.assertShows(2025, 1, 1)
        assertEquals("2025年1月", almanac.binding.secondText.text)
        assertEquals("1", almanac.binding.thirdText.text)
        assertEquals("腊月初二", almanac.binding.fifteenthText.text)

        // A month step from the 31st lands on the new month's last day.
        AlmanacDateUpdater(almanac).updateAlmanacDate(2025, 1, 31)
        almanac.waitForDay(1, 31)
        almanac.binding.bntMonthRight.performClick()
        almanac.waitForDay(2, 28)
        almanac.assertShows(2025, 2, 28)
    }

    @Test
    fun pickerOkAppliesThePickedDateAndCancelChangesNothing() {
        val almanac = openAlmanac()
        almanac.waitForDay(almanac.month, almanac.day)
        val picker = almanac.datePicker
        almanac.binding.tvDate.performClick()
        assertTrue(picker.dialog.isShowing)
        // These values are set without calling the change listener (unlike scrollTo), so only the
        // OK button applies them.
        picker.yearPicker.value = 2025
        picker.monthPicker.value = 2
        picker.dayPicker.value = 14
        picker.dialog.findViewById<View>(R.id.ok_button)!!.performClick()

        assertFalse(picker.dialog.isShowing)
        assertEquals("2025年2月", almanac.binding.secondText.text)
        assertEquals("14", almanac.binding.thirdText.text)
        almanac.waitForDay(2, 14)
        almanac.assertShows(2025, 2, 14)

        almanac.binding.tvDate.performClick()
        picker.yearPicker.value = 2030
        // After the date_text tap, the day column shows lunar day names; for February 2030 it
        // starts at 廿九.
        picker.dialog.findViewById<View>(R.id.date_text)!!.performClick()
        assertEquals("廿九", picker.dayPicker.displayedValues[0])
        // Cancel must leave the almanac on 14 February 2025 even though the picker was moved to
        // 2030.
        picker.dialog.findViewById<View>(R.id.cancel_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(picker.dialog.isShowing)
        assertEquals("2025年2月", almanac.binding.secondText.text)
        assertEquals("14", almanac.binding.thirdText.text)
        assertEquals("2/14", almanac.binding.tvDate.text)
    }

    @Test
    fun lunarDaysFollowTheShownMonthWhenTheYearChanges() {
        val almanac = openAlmanac()
        val picker = almanac.datePicker
        almanac.binding.tvDate.performClick()
        // scrollTo is used instead of plain assignment so that the picker's listener recomputes
        // the day column after each change.
        picker.yearPicker.scrollTo(2025)
        picker.monthPicker.scrollTo(4)
        picker.dialog.findViewById<View>(R.id.date_text)!!.performClick()
        // Changing the year in lunar mode must rebuild the days for April 2026: 30 entries,
        // starting with the lunar name of 1 April 2026.
        picker.yearPicker.scrollTo(2026)
        val april = Solar.fromYmd(2026, 4, 1).lunar.dayInChinese
        assertEquals(30 to april, picker.dayPicker.displayedValues.size to picker.dayPicker.displayedValues[0])
    }
}
