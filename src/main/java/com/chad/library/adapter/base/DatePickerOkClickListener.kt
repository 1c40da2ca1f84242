/*
 * On OK the dialog closes, then the year, month and day pickers' current values go, in that order,
 * to an AlmanacDateUpdater made fresh for the fragment on each click.
 */
package com.chad.library.adapter.base

import android.view.View
import app.datepicker.LunarDatePicker
import com.velmelin.znswwdj.splash.ui.AlmanacDateUpdater
import com.velmelin.znswwdj.splash.ui.AlmanacFragment

/**
 * The date picker's OK button: closes the sheet and shows the picked date on the almanac. The
 * pickers hold the Gregorian year, month and day on both tabs; the lunar tab only relabels them.
 */
class DatePickerOkClickListener(
    val origin: Int,
    val picker: LunarDatePicker,
    val fragment: AlmanacFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        picker.dialog.dismiss()
        // The values are passed exactly as the pickers hold them, with no conversion, so the
        // updater receives the pickers' own ranges.
        AlmanacDateUpdater(fragment).updateAlmanacDate(
            picker.yearPicker.value,
            picker.monthPicker.value,
            picker.dayPicker.value
        )
    }
}
