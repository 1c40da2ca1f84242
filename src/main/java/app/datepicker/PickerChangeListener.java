/*
 * Responds to year or month picker changes by refilling the day picker for whichever tab is
 * active. In solar mode it calls updateDayPicker to fit the month's length, then resets the day
 * from the shared Calendar. In lunar mode it fetches the lunar day list for the picked year and
 * month and uses each entry's lunarCalendar text as a label. The year and month cases run the same
 * steps.
 */
package app.datepicker;

import com.velmelin.znswwdj.splash.bean.DateBean;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;

/** Refreshes the day picker after the year (kind 0) or the month (any other kind) changed. */
public final class PickerChangeListener implements picker.NewValueListener {
	/**
	 * 0 means the year picker; any other value is treated as the month picker.
	 */
	public final int kind;
	public final LunarDatePicker lunarDatePicker;
	/**
	 * The Calendar the sheet was built with; only its day of month is read here, and it is not
	 * changed.
	 */
	public final Calendar calendar;

	public PickerChangeListener(LunarDatePicker lunarDatePicker,
						 Calendar calendar, int kind) {
		this.kind = kind;
		this.lunarDatePicker = lunarDatePicker;
		this.calendar = calendar;
	}

	@Override
	public final void onChanged(int index) {
		boolean yearChanged = kind == 0;
		if (yearChanged) {
			NumberPicker dayPicker = lunarDatePicker.dayPicker;
			// Only "1", the solar-tab value, takes this branch; any other tabType value goes to
			// the lunar branch.
			if (lunarDatePicker.tabType.equals("1")) {
				lunarDatePicker.updateDayPicker();
				// After the solar refresh, the day returns to the Calendar's day of month rather
				// than the day picked before.
				dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
			} else {
				String targetYear =
						"" + lunarDatePicker.yearPicker.getValue();
				// A year change in lunar mode loads the month the month picker shows.
				ArrayList<DateBean> lunarTexts = LunarDatePicker.getLunarDates
						(targetYear, "" + lunarDatePicker.monthPicker.getValue());

				// The label count equals the list size so the day picker's max matches its labels;
				// a 29-entry list gives a range of 1 to 29.
				int listSize = lunarTexts.size();
				String[] dayLabels = new String[listSize];

				for (int iOfList = 0; iOfList < listSize; iOfList++) {
					dayLabels[iOfList] = lunarTexts.get(iOfList).lunarCalendar;
				}
				dayPicker.setMinValue(1);
				dayPicker.setMaxValue(dayLabels.length);
				dayPicker.setDisplayedValues(dayLabels);
			}
		} else {
			NumberPicker dayPicker2 = lunarDatePicker.dayPicker;
			if (lunarDatePicker.tabType.equals("1")) {
				lunarDatePicker.updateDayPicker();
				dayPicker2.setValue(calendar.get(Calendar.DAY_OF_MONTH));
			} else {
				String targetYear =
						"" + lunarDatePicker.yearPicker.getValue();
				String targetMonth =
						""+lunarDatePicker.monthPicker.getValue();
				ArrayList<DateBean> lunarTexts = LunarDatePicker.getLunarDates
						(targetYear, targetMonth);

				int listSize = lunarTexts.size();
				String[] dayLabels = new String[listSize];

				for (int iOfList = 0; iOfList < listSize; iOfList++) {
					dayLabels[iOfList] = lunarTexts.get(iOfList).lunarCalendar;
				}
				dayPicker2.setMinValue(1);
				dayPicker2.setMaxValue(dayLabels.length);
				dayPicker2.setDisplayedValues(dayLabels);
			}
		}
	}
}
