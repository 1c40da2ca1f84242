/*
 * Turns location, forecast and calendar events into fragment updates. Each instance is bound to
 * one event kind by type and casts the incoming value to the class that kind expects. Type 0 takes
 * a Location and asks the view model for daily and hourly forecasts. Types 1 and 2 take an encoded
 * WeatherDay reply, decode and parse it, merge its series through the fragment and hand the list
 * to adapters. Any other type ignores the value and fills the day-detail panel from the view
 * model's calendar map and the fragment's selected bean.
 */
package com.velmelin.znswwdj.splash.ui

import android.location.Location
import android.util.Log
import android.view.View
import com.dream.baselib.utils.JsonUtils
import com.velmelin.znswwdj.splash.bean.DayHourBean
import com.velmelin.znswwdj.splash.bean.WeatherDate
import com.velmelin.znswwdj.splash.bean.WeatherDay
import crypto.CryptoUtils

class CheckTheWeatherObserver(
    private val fragment: CheckTheWeatherFragment,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(observableData: Any) {
        when (type) {
            0 -> {
                // A value of another class throws ClassCastException here, outside any try, so it
                // reaches the caller.
                val location = observableData as Location
                // Longitude is passed before latitude, both in their default decimal string form.
                fragment.homeViewModel.getWeatherDayList(
                    location.longitude.toString(),
                    location.latitude.toString(),
                    "15"
                )
                fragment.homeViewModel.getWeatherhourlyList(
                    location.longitude.toString(),
                    location.latitude.toString(),
                    "24"
                )
            }


            1 -> {
                val data = observableData as WeatherDay

                // The payload arrives encoded and is decoded before parsing
                val res = CryptoUtils.decrypt(data.d, CryptoUtils.getKey(), data.i)
                // Decoding runs before this try, so a decrypt failure is not caught here. Only
                // parse and merge errors are logged, and setupForecastAdapter is then skipped.
                try {
                    val weatherDay: DayHourBean =
                        JsonUtils.fromJson(
                            res,
                            DayHourBean::class.java
                        )

                    // The fragment merges the three hourly series into one list, which is copied
                    // into a mutable list for the adapter.
                    val combinedList = fragment.combineHourlyData(
                        weatherDay.result.hourly.skycon,
                        weatherDay.result.hourly.temperature,
                        weatherDay.result.hourly.wind
                    )
                    fragment.setupForecastAdapter(combinedList.toMutableList())
                } catch (e: Throwable) {
                    Log.e(fragment.TAG, "observeData: ===========================${e.message}")
                }
            }

            2 -> {
                val data = observableData as WeatherDay

                val res = CryptoUtils.decrypt(data.d, CryptoUtils.getKey(), data.i)
                try {
                    val weatherDate: WeatherDate =
                        JsonUtils.fromJson(
                            res,
                            WeatherDate::class.java
                        )
                    // The day and night sky series, temperature, wind, humidity and precipitation
                    // are merged by the fragment into one list.
                    val combinedList = fragment.combineDailyData(
                        weatherDate.result.daily.skycon_08h_20h,
                        weatherDate.result.daily.skycon_20h_32h,
                        weatherDate.result.daily.temperature,
                        weatherDate.result.daily.wind,
                        weatherDate.result.daily.humidity,
                        weatherDate.result.daily.precipitation
                    )
                    // Each call gets its own toMutableList copy, so changes one receiver makes to
                    // its list do not reach the other.
                    fragment.setupWeaDataAdapter(combinedList.toMutableList())
                    fragment.updateCalendar(combinedList.toMutableList())
                    Log.e(fragment.TAG, "observeData: ===========================${combinedList}")
                } catch (e: Throwable) {
                    Log.e(fragment.TAG, "observeData: ===========================${e.message}")
                }

            }

            else -> {
                try {
                    // Keys are built without zero padding, e.g. year 2024, month 3 and day 7 give
                    // "2024-3-7". A null map or a missing key throws at !!, and the catch below
                    // logs it, leaving the panel's text unchanged.
                    val dayData =
                        fragment.homeViewModel._calendarLiveData.value!![fragment.year.toString() + "-" + fragment.month + "-" + fragment.day]
                    val binding = fragment.binding
                    binding.temperatureText.text = fragment.day.toString()
                    // Shows yinli's cyue and cri joined around the month character.
                    binding.feelsLikeText.text =
                        dayData!!.yinli.cyue.toString() + "月" + dayData.yinli.cri
                    // Only the text before the first space of ganzhi is shown; without a space,
                    // the whole string is used.
                    binding.uvText.text = dayData.ganzhi.split(" ")[0]
                    val selectCalendarBean = fragment.selectedCalendarBean
                    val forecastLayout = binding.qixiangLayout
                    val temperatureView = binding.tvWendu
                    val weatherTextView = binding.tvTianqi
                    val weatherIconView = binding.icTianqi
                    // Weather details are only shown for days that have forecast data
                    if (selectCalendarBean == null || selectCalendarBean.windSpeed == null) {
                        weatherIconView.visibility = View.GONE
                        weatherTextView.visibility = View.GONE
                        temperatureView.visibility = View.GONE
                        forecastLayout.visibility = View.GONE
                    } else {
                        weatherIconView.visibility = View.VISIBLE
                        weatherTextView.visibility = View.VISIBLE
                        temperatureView.visibility = View.VISIBLE
                        forecastLayout.visibility = View.VISIBLE
                        // The !! calls assume that a bean with windSpeed also has daytimeWeather,
                        // surfaceTemperature, humidity and precipitation. If any of these is null,
                        // the catch logs it after the views above were already made visible.
                        val skyLevelDay = fragment.selectedCalendarBean!!.daytimeWeather!!.value
                        weatherIconView.setBackgroundResource(
                            fragment.getWeatherIconRes(
                                fragment.getWeatherName(skyLevelDay)
                            )
                        )
                        weatherTextView.text =
                            fragment.getWeatherName(value = fragment.selectedCalendarBean!!.daytimeWeather!!.value)
                        // Min and max are truncated by toInt, e.g. 12.8 and 21.3 show as
                        // "12°-21°".
                        temperatureView.text =
                            fragment.selectedCalendarBean!!.surfaceTemperature!!.min.toInt()
                                .toString() + "°-" + fragment.selectedCalendarBean!!.surfaceTemperature!!.max.toInt()
                                .toString() + "°"
                        binding.humidityText.text =
                            fragment.getWindLevel(fragment.selectedCalendarBean!!.windSpeed!!.max.speed)
                        binding.dateText.text = fragment.selectedCalendarBean!!.humidity!!.avg.toString()
                        // The precipitation probability is shown unchanged with "%" appended.
                        binding.visibilityText.text =
                            fragment.selectedCalendarBean!!.precipitation!!.probability.toString()+"%"
                    }
                } catch (e: Throwable) {
                    Log.e(fragment.TAG, "_calendarLiveData: ===========================${e.message}")
                }
            }
        }


    }


}
