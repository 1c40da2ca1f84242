/*
 * Handles taps on the calendar's month arrows by moving the fragment's shared month and year one
 * step and then redrawing from them. A type of 0 steps back and any other value steps forward.
 * Both paths then set the title, the week-day grid and the adapter's displayed month, and call
 * initLocation, even when no step was taken.
 */
package com.velmelin.znswwdj.splash.ui

import com.velmelin.znswwdj.databinding.FragmentCheckTheWeatherBinding
import java.util.Calendar
import kotlinx.coroutines.getMonthDays

class CalendarMonthClickListener(
    private val fragment: CheckTheWeatherFragment,
    private val binding: FragmentCheckTheWeatherBinding,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(observableData: Any) {

        when (type) {
            0 -> {
                // Stepping back is only possible while a later month than the current one is shown
                if (fragment.month != fragment.calendar[Calendar.MONTH] + 1) {
                    // Going back from January wraps to December of the previous year, e.g. 2025/1
                    // becomes 2024/12.
                    if (fragment.month == 1) {
                        fragment.month = 12
                        fragment.year--
                    } else {
                        fragment.month--
                    }
                }
                binding.cityText.text =
                    fragment.year.toString() + "年" + fragment.month + "月"
                fragment.setWeekDays(getMonthDays(fragment.year, fragment.month))
                fragment.calendarAdapter.displayMonth = fragment.month
                fragment.initLocation()
            }
            else -> {
                // Stepping forward is only possible from the current month
                if (fragment.month == fragment.calendar[Calendar.MONTH] + 1) {
                    // Going forward from December wraps to January of the next year.
                    if (fragment.month == 12) {
                        fragment.month = 1
                        fragment.year++
                    } else {
                        fragment.month++
                    }
                }
                binding.cityText.text =
                    fragment.year.toString() + "年" + fragment.month + "月"
                fragment.setWeekDays(getMonthDays(fragment.year, fragment.month))
                fragment.calendarAdapter.displayMonth = fragment.month
                fragment.initLocation()
            }
        }



    }


}
