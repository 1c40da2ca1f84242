/*
 * Switches the date sheet to lunar mode when its lunar tab is tapped. It sets the shared tabType
 * flag, swaps the tab colors and backgrounds, and relabels the months with Chinese numerals. It
 * then rebuilds the day picker from the lunar day list for the selected year and month.
 */
package app.datepicker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.velmelin.znswwdj.splash.bean.DateBean;
import com.shawnlin.numberpicker.NumberPicker;
import com.velmelin.znswwdj.R;

import java.util.ArrayList;

public final class LunarTabClickListener implements View.OnClickListener {
	public final LunarDatePicker sheet;
	public final TextView solarTab;
	public final Context context;
	public final TextView lunarTab;

	public LunarTabClickListener(LunarDatePicker sheet, TextView solarTab,
						  FragmentActivity context, TextView lunarTab) {
		this.sheet = sheet;
		this.solarTab = solarTab;
		this.context = context;
		this.lunarTab = lunarTab;
	}

	@Override
	public final void onClick(View view) {
		// "2" sends later year and month changes in PickerChangeListener to the lunar branch
		// instead of updateDayPicker.
		sheet.tabType = "2";
		int color = ContextCompat.getColor(context, R.color.tab_text_normal);
		solarTab.setTextColor(color);
		lunarTab.setTextColor(ContextCompat.getColor(context, R.color.tab_text_selected));
		// A fully transparent color clears the solar tab's highlighted background.
		solarTab.setBackgroundColor(0x00FFFFFF);
		lunarTab.setBackgroundResource(R.drawable.bg_tab_lunar);

		// Only the labels change; the range stays 1 to 12, so the selected month number is kept.
		String[] monthLabels = new String[] {"一月","二月","三月","四月","五月","六月",	"七月","八月","九月","十月","十一月","十二月"};

		final NumberPicker monthPicker = this.sheet.monthPicker;
		monthPicker.setMinValue(1);
		monthPicker.setMaxValue(12);
		monthPicker.setDisplayedValues(monthLabels);

		String targetYear = "" + this.sheet.yearPicker.getValue();
		// Day labels come from the month the picker shows.
		ArrayList<DateBean> lunarTexts = LunarDatePicker.getLunarDates(targetYear, "" + monthPicker.getValue());

		// One label per returned entry, so a list of 30 entries gives the day picker a range of 1
		// to 30.
		String[] dayLabels = new String[lunarTexts.size()];

		int iOfDate = 0;
		while (iOfDate < dayLabels.length) {
			dayLabels[iOfDate] = lunarTexts.get(iOfDate).lunarCalendar;
			iOfDate++;
		}

		NumberPicker dayPicker = this.sheet.dayPicker;
		dayPicker.setMinValue(1);
		dayPicker.setMaxValue(dayLabels.length);
		dayPicker.setDisplayedValues(dayLabels);
	}

}
