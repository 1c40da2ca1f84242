/*
 * Turns a lunar day name into the same selection a tap makes. It finds that day's forecast cell in
 * the calendar adapter and runs CalendarDayClickListener on the cell's view holder.
 */
package com.velmelin.znswwdj.splash.ui

import app.util.CalendarDayClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Receives taps on month grid days that have forecast weather.
 */
class WeatherCalendarHost(val fragment: CheckTheWeatherFragment) {

    /**
     * Selects the forecast day whose lunar day is lunarCalendar, as a tap on its cell does. Within
     * the 15 forecast days no lunar day repeats.
     */
    fun getFutureDayWeatherData(lunarCalendar: String) {
        val adapter = fragment.calendarAdapter
        // Only cells with a surfaceTemperature are searched, so a day without forecast weather
        // that has the same lunar name is skipped.
        val position = adapter.data.indexOfFirst {
            it.surfaceTemperature != null && it.lunarCalendar == lunarCalendar
        }
        val holder = fragment.binding.forecastList.findViewHolderForAdapterPosition(position) as BaseViewHolder
        CalendarDayClickListener(adapter, holder, adapter.data[position]).onClick(holder.itemView)
    }
}
