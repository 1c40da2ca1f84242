/*
 * Marks the tapped calendar day as selected and, if a host is attached, asks that host's fragment
 * to load that day's calendar data.
 */
package app.util

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velmelin.znswwdj.splash.adapter.WeatherCalendarsAdapter
import com.velmelin.znswwdj.splash.bean.WeatherCalendarBean

class CalendarDayClickListener(
    val adapter: WeatherCalendarsAdapter,
    val holder: BaseViewHolder,
    val bean: WeatherCalendarBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The position is read at click time, so it reflects where the row sits now, not where it
        // was bound.
        val position = this.holder.position
        adapter.selectedIndex = position
        // Every row is rebound so each one can redraw against the new selectedIndex.
        adapter.notifyDataSetChanged()
        //数据回调给fragment
        val calendarHost = adapter.calendarHost
        // With no host, only the adapter's selection changes and no data is requested.
        if (calendarHost != null) {
            val day = bean.day.toInt()
            val fragment = calendarHost.fragment
            fragment.selectedDay = day
            fragment.selectedBean = bean
            // The day string joins the fragment's year and month with the bean's day. Values are
            // inserted as they are, with no padding added here.
            fragment.viewModel.getCalendaerData("${fragment.year}-${fragment.month}-${bean.day}")
        }

    }
}
