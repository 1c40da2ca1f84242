/*
 * Builds a bottom-sheet dialog with year, month and day number pickers that open on today's date.
 * The day labels can switch between solar and lunar. The constructor inflates the sheet, fixes its
 * height and fills the pickers from one Calendar. It then wires tab, picker and button listeners,
 * each of which keeps a reference back to this object. Those listeners read the public pickers and
 * tabType and refill the day picker, through updateDayPicker for solar months or getLunarDates for
 * lunar months. buildDayNames supplies the numbered solar day labels used here and by
 * SolarTabClickListener.
 */
package app.datepicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velmelin.znswwdj.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velmelin.znswwdj.splash.bean.DateBean;
import com.velmelin.znswwdj.splash.ui.AlmanacFragment;
import com.shawnlin.numberpicker.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import kotlinx.coroutines.CommonUtilsKt;

public final class LunarDatePicker {
   	public final NumberPicker yearPicker;
   	public final NumberPicker monthPicker;
   	public final NumberPicker dayPicker;

   	/** "1" while the solar tab is selected, "2" for the lunar tab. */
   	public String tabType = "1";
   	public String dateText = "";
	public final BottomSheetDialog dialog;

    public LunarDatePicker(FragmentActivity activity, AlmanacFragment almanacFragment) {
		// Converts 350 dp to pixels, adding 0.5 before the cast truncates so the result rounds;
		// density 2.0 gives 700 and density 2.75 gives 963.
		int sheetHeight = (int) (350 * activity.getResources().getDisplayMetrics().density + 0.5);

		BottomSheetDialog dialog2 = new BottomSheetDialog(activity);
       dialog2.setContentView(R.layout.view_time_picker2);
       dialog2 .setCancelable(true);

		// Background and height are applied only when the sheet container view is found; otherwise
		// the sheet keeps its default size.
		View bottomSheet = dialog2.findViewById(R.id.design_bottom_sheet);
		if (bottomSheet != null) {
			bottomSheet.setBackgroundResource(R.color.sheet_background);
			ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
			layoutParams.height = sheetHeight;
			bottomSheet.setLayoutParams(layoutParams);
		}
		this.dialog = dialog2;

		// One Calendar fills all three pickers and is shared with the tab and picker listeners,
		// which read its month and day to reset the pickers later.
		Calendar calendar = Calendar.getInstance();

		yearPicker = dialog2.findViewById(R.id.year_picker);
       monthPicker = dialog2.findViewById(R.id.month_picker);
       dayPicker = dialog2.findViewById(R.id.day_picker);

		final TextView solarTab = dialog2.findViewById(R.id.title_text);
		final TextView lunarTab = dialog2.findViewById(R.id.date_text);
	   		
	   		// The year range spans 100 years on each side of the current year, so a current year Y
	   		// allows Y-100 through Y+100.
	   		int currentYear = calendar.get(Calendar.YEAR);
			   yearPicker.setMinValue(currentYear - 100);
			   yearPicker.setMaxValue(currentYear + 100);
			   yearPicker.setValue(currentYear);
	   		
			   // Solar month labels use digits, such as "3月"; the lunar tab later swaps in Chinese
			   // numerals over the same 1 to 12 range.
			   String[] monthLabels = new String[12];
	   		for (int i = 0; i < 12; i++) {
	   			monthLabels[i] = (i+1) + "月";
	   		}
			   monthPicker.setMinValue(1);
			   monthPicker.setMaxValue(12);
			   monthPicker.setDisplayedValues(monthLabels);
			   // Calendar.MONTH counts from 0, so adding 1 maps it onto the picker's 1 to 12
			   // range.
			   monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
	   		
			   dayPicker.setMinValue(1);
			   // Day labels follow the current month's length, so a 30-day month gives "1日"
			   // through "30日", matching the max of 30 set on the next line.
			   String[] days = buildDayNames(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			   dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			   dayPicker.setDisplayedValues(days);
			   dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
	   		
			   solarTab.setOnClickListener(new SolarTabClickListener(this, solarTab,
					   activity, lunarTab, calendar));
	   		
			   lunarTab.setOnClickListener(new LunarTabClickListener(this, solarTab, activity, lunarTab));

	   		// Kind 0 marks the year picker and 1 the month picker; both refresh the day picker for
	   		// whichever tab is active.
	   		yearPicker.setOnValueChangedListener(new PickerChangeListener(this, calendar, 0));
	   		monthPicker.setOnValueChangedListener(new PickerChangeListener(this, calendar, 1));
	   		dayPicker.setOnValueChangedListener(new androidx.core.view.inputmethod.CallbackAdapter(this, 15));
	   		
			View cancelButton = dialog2.findViewById(R.id.cancel_button);
			View okButton = dialog2.findViewById(R.id.ok_button);
			if (cancelButton != null) {
				cancelButton.setOnClickListener(new androidx.navigation.PickerCancelClickListener(this, 7));
			}
	   		
			if (okButton != null) {
				okButton.setOnClickListener(new com.chad.library.adapter.base.DatePickerOkClickListener(3, this, almanacFragment));
			}

	}

    /**
     * Parses both strings as integers, so non-numeric text throws NumberFormatException, then
     * returns the day list from CommonUtilsKt.getMonthDays for that year and month; callers turn
     * each entry's lunarCalendar into a day label.
     */
    public static ArrayList<DateBean> getLunarDates(String yearStr,
											  String monthStr) {
		String formattedTime = new SimpleDateFormat("yyyy/MM/dd")
				.format(System.currentTimeMillis());
		String[] splitTime = formattedTime.split("/");

		final int targetYear = Integer.parseInt(yearStr);
		final int targetMonth = Integer.parseInt(monthStr);
		ArrayList<DateBean> lunarTexts = CommonUtilsKt.getMonthDays(targetYear, targetMonth);

		return lunarTexts;
	}

	/**
	 * Builds labels "1日" to "N日" in order; 3 gives {"1日","2日","3日"}, and zero or a negative count
	 * gives an empty array.
	 */
	public static String[] buildDayNames(int numberOfDays) {

		ArrayList<String> textDays = new ArrayList<>();
		int i = 0;
		while (i < numberOfDays) {
			textDays.add((i + 1) + "日");
			i++;
		}

		return textDays.toArray(new String[textDays.size()]);
	}

	/** Fits the day picker to the length of the selected solar year and month. */
	public final void updateDayPicker() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, yearPicker.getValue());
		calendar.set(Calendar.MONTH, monthPicker.getValue() - 1);
		// Pinning the day to 1 first keeps a lenient Calendar from spilling a day such as 31 into
		// the next month when a shorter month has just been set.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// Rolling back from day 1 wraps to the month's last day without changing the month or
		// year, so a leap-year February yields 29.
		calendar.roll(Calendar.DAY_OF_MONTH, -1);
		int maxDay = calendar.get(Calendar.DAY_OF_MONTH);
		// Only the max and labels change; the min of 1 set at construction stays.
		dayPicker.setMaxValue(maxDay);
		dayPicker.setDisplayedValues(buildDayNames(maxDay));
	}

}
