/*
 * Switches the date sheet back to solar mode when its solar tab is tapped. It sets tabType to "1",
 * restores the tab colors and relabels the months with digits. It rebuilds the month and day
 * pickers from the Calendar created with the sheet, so both return to that Calendar's month and
 * day while the year picker keeps its value.
 */
package app.datepicker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.shawnlin.numberpicker.NumberPicker;
import com.velmelin.znswwdj.R;

import java.util.Calendar;

public final class SolarTabClickListener implements View.OnClickListener {
	public final LunarDatePicker lunarDatePicker;
	public final TextView solarTab;
	public final Context context;
	public final TextView lunarTab;
	public final Calendar calendar;

	public SolarTabClickListener(LunarDatePicker lunarDatePicker,
						  TextView solarTab, FragmentActivity context,
						  TextView lunarTab, Calendar calendar) {
		this.lunarDatePicker = lunarDatePicker;
		this.solarTab = solarTab;
		this.context = context;
		this.lunarTab = lunarTab;
		this.calendar = calendar;
	}

	@Override
	public final void onClick(View view) {
		lunarDatePicker.tabType = "1";
		int color = ContextCompat.getColor(context, R.color.tab_text_selected);
		solarTab.setTextColor(color);
		lunarTab.setTextColor(ContextCompat.getColor(context,
				R.color.tab_text_normal));
		solarTab.setBackgroundResource(R.drawable.bg_tab_solar);
		// A fully transparent color clears the lunar tab's highlighted background.
		lunarTab.setBackgroundColor(0x00FFFFFF);

		String[] monthLabels = new String[12];
		for (int i = 0; i < 12; i++) {
			monthLabels[i] = (i + 1) + "月";
		}
		NumberPicker numberPicker = lunarDatePicker.monthPicker;
		numberPicker.setMinValue(1);
		numberPicker.setMaxValue(12);
		numberPicker.setDisplayedValues(monthLabels);
		// Calendar.MONTH counts from 0, so a value of 3 selects picker value 4.
		numberPicker.setValue(calendar.get(Calendar.MONTH) + 1);
		NumberPicker dayPicker = lunarDatePicker.dayPicker;
		dayPicker.setMinValue(1);
		// Day labels follow the Calendar's month length, not the year and month on the pickers; a
		// 31-day month gives "1日" to "31日".
		String[] dayNames = LunarDatePicker.buildDayNames(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		dayPicker.setDisplayedValues(dayNames);
		dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
	}

}
