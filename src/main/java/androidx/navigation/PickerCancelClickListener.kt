/*
 * Only dismisses the picker's dialog on click; no picker value is read or passed on.
 */
package androidx.navigation

import android.view.View
import app.datepicker.LunarDatePicker

/**
 * The date picker's cancel button: closes the sheet and leaves the almanac's date as it was.
 */
class PickerCancelClickListener(val picker: LunarDatePicker, val origin: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        picker.dialog.dismiss()
    }
}
