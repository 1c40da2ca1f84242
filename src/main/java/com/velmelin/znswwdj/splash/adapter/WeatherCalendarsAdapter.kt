/*
 * Renders a month grid of WeatherCalendarBean days. Each cell shows its day number and
 * lunarCalendar text, and, when a temperature range exists, a weather icon, a label and a click
 * that asks calendarHost for that day's forecast. The init block records today's day and month.
 * convert compares displayMonth with that month to decide whether the today circle and the
 * selected-day square apply. displayMonth and selectedIndex are read on each bind, so a change
 * shows only after rows are rebound.
 */
package com.velmelin.znswwdj.splash.adapter

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velmelin.znswwdj.R
import com.velmelin.znswwdj.splash.bean.WeatherCalendarBean
import com.velmelin.znswwdj.splash.ui.WeatherCalendarHost
import java.text.SimpleDateFormat
import java.util.Calendar

class WeatherCalendarsAdapter(mContext: FragmentActivity) : BaseQuickAdapter<WeatherCalendarBean, BaseViewHolder>(
    R.layout.item_weather_calendars
) {
    private val mContext: Context = mContext
    private val currentDay: Int
    private val currentMonth: Int
    /**
     * Adapter position that gets the selected-day square. It starts at today's day of month minus
     * one, so on the 15th it is 14.
     */
    var selectedIndex: Int
    var displayMonth: Int //显示月份
    lateinit var calendarHost: WeatherCalendarHost

    init {
        // Index 2 of the split "yyyy/MM/dd" text is the two-digit day, so "07" parses to 7 and
        // gives selectedIndex 6.
        val date: String = SimpleDateFormat("yyyy/MM/dd").format(System.currentTimeMillis())
        val split = date.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val day = split[2]
        selectedIndex = day.toInt() - 1
        val calendar = Calendar.getInstance()
        currentDay = calendar[Calendar.DAY_OF_MONTH]
        // Calendar.MONTH counts from zero, so adding one makes January 1 and December 12, the
        // scale displayMonth starts on.
        currentMonth = calendar[Calendar.MONTH] + 1
        displayMonth = currentMonth
    }

    /**
     * Maps the condition codes to short Chinese labels. An unknown code gives an empty string,
     * which convert turns into the icon_cloud fallback and an empty title.
     */
    fun weatherText(mType: String): String {
        return when (mType) {
            "CLEAR_NIGHT", "CLEAR_DAY" -> "晴"
            "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> "多云"
            "CLOUDY" -> "阴"
            "LIGHT_HAZE", "MODERATE_HAZE", "HEAVY_HAZE" -> "雾霾"
            "DUST" -> "浮尘"
            "SAND" -> "沙尘"
            "STORM_RAIN" -> "暴雨"
            "STORM_SNOW" -> "暴雪"
            "LIGHT_RAIN" -> "小雨"
            "MODERATE_RAIN" -> "中雨"
            "HEAVY_RAIN" -> "大雨"
            "LIGHT_SNOW" -> "小雪"
            "MODERATE_SNOW" -> "中雪"
            "HEAVY_SNOW" -> "大雪"
            "WIND" -> "大风"
            "FOG" -> "雾"
            else -> ""
        }
    }

    override fun convert(holder: BaseViewHolder, item: WeatherCalendarBean) {
        holder.setText(R.id.calendarDay, item.day).setText(R.id.calendarDate, item.lunarCalendar)
        // A day without surfaceTemperature is drawn as having no forecast. When the range is
        // present, daytimeWeather must be non-null, or the !! throws NullPointerException.
        if (item.surfaceTemperature != null) {
            // Each bound passes through toInt, so a min of 3.7 and a max of 12.2 show as "3°-12°".
            holder.setText(
                R.id.calendarWeatherTemp,
                item.surfaceTemperature.min.toInt().toString() + "°-" + item.surfaceTemperature.max.toInt()
                    .toString() + "°"
            )
            holder.setBackgroundResource(
                R.id.calendarWeatherDrawable, when (weatherText(item.daytimeWeather!!.value)) {
                    "晴" -> R.drawable.icon_sunny
                    "多云" -> R.drawable.icon_cloud
                    "阴" -> R.drawable.icon_shady
                    "雾霾" -> R.drawable.icon_haze
                    "浮尘" -> R.drawable.icon_dusty
                    "沙尘" -> R.drawable.icon_sandstorm
                    "暴雨", "小雨", "中雨", "大雨" -> R.drawable.icon_rain
                    "暴雪", "小雪", "中雪", "大雪" -> R.drawable.icon_snow
                    "大风" -> R.drawable.icon_wind
                    "雾" -> R.drawable.icon_fog
                    else -> R.drawable.icon_cloud
                }
            )
            holder.setText(R.id.title, weatherText(item.daytimeWeather!!.value))
            // The click passes lunarCalendar, not day, to the host, and calendarHost must be set
            // before any such click.
            holder.itemView.setOnClickListener {
                calendarHost.getFutureDayWeatherData(item.lunarCalendar)
            }
        } else {
            holder.setText(R.id.calendarWeatherTemp, "")
            holder.setBackgroundColor(R.id.calendarWeatherDrawable, Color.TRANSPARENT)
            holder.setText(R.id.title, "")
            // An empty listener replaces any listener a recycled view kept from a forecast day, so
            // tapping a blank day does nothing.
            holder.itemView.setOnClickListener {
            }
        }
        //当前日期设置圈
        if ((displayMonth == currentMonth) && (item.day.toInt() == currentDay)) {
            holder.setBackgroundResource(R.id.currentDayBg, R.drawable.item_date_circle)
        } else {
            holder.setBackgroundColor(R.id.currentDayBg, Color.TRANSPARENT)
        }

        //设置当前选中日期
        if (displayMonth == currentMonth) {
            if (selectedIndex == holder.position) {
                holder.setBackgroundResource(R.id.selectedDayBg, R.drawable.item_date_squre)
            } else {
                holder.setBackgroundColor(R.id.selectedDayBg, Color.TRANSPARENT)
            }
        }
    }
}
