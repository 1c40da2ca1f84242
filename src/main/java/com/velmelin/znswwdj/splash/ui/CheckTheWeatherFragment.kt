/*
 * Weather-calendar tab. When the view is ready it requests the weather for the saved or fallback
 * location, and the view-model observers fill the month grid, the hourly list and the daily list.
 * updateCalendar merges the daily forecast into the grid that setWeekDays built; on its first run
 * it also selects the stored day and asks for that day's calendar data. Year, month and day come
 * from one Calendar read at construction and are shared with the click listeners and the grid
 * host.
 */
package com.velmelin.znswwdj.splash.ui

import android.location.Location
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.datepicker.WeatherResources
import click.onClick
import com.dream.baselib.base.BaseFragment
import com.velmelin.znswwdj.R
import com.velmelin.znswwdj.databinding.FragmentCheckTheWeatherBinding
import com.velmelin.znswwdj.splash.adapter.ForecastAdapter
import com.velmelin.znswwdj.splash.adapter.WeaDataAdapter
import com.velmelin.znswwdj.splash.adapter.WeatherCalendarsAdapter
import com.velmelin.znswwdj.splash.bean.CombinedWeatherData
import com.velmelin.znswwdj.splash.bean.DateBean
import com.velmelin.znswwdj.splash.bean.Humidity
import com.velmelin.znswwdj.splash.bean.HourForecast
import com.velmelin.znswwdj.splash.bean.HourlySkycon
import com.velmelin.znswwdj.splash.bean.HourlyTemperature
import com.velmelin.znswwdj.splash.bean.HourlyWind
import com.velmelin.znswwdj.splash.bean.Precipitation
import com.velmelin.znswwdj.splash.bean.Skycon08h20h
import com.velmelin.znswwdj.splash.bean.Temperature
import com.velmelin.znswwdj.splash.bean.WeatherCalendarBean
import com.velmelin.znswwdj.splash.bean.Wind
import com.velmelin.znswwdj.splash.viewmodel.HomeViewModel
import kotlinx.coroutines.getMonthDays
import prefs.PrefsUtils
import java.util.Calendar

/**
 * 天气日历: the month grid with the forecast days' weather, the selected day's details, the
 * 24-hour and the 15-day forecast.
 */
class CheckTheWeatherFragment : BaseFragment<FragmentCheckTheWeatherBinding>() {

    /**
     * Scoped to this fragment, so each instance gets its own HomeViewModel.
     */
    val homeViewModel: HomeViewModel by viewModels()

    val calendar: Calendar = Calendar.getInstance()

    /**
     * The shown month (1-based) and the selected day.
     */
    var year = calendar[Calendar.YEAR]
    /**
     * Calendar.MONTH counts from 0, so January reads 0 and is stored as 1.
     */
    var month = calendar[Calendar.MONTH] + 1
    var day = calendar[Calendar.DAY_OF_MONTH]

    var selectedDay: Int
        get() = day
        set(value) {
            day = value
        }

    /**
     * Null until the first updateCalendar; that is what lets that call pick the starting day only
     * once.
     */
    var selectedCalendarBean: WeatherCalendarBean? = null

    var selectedBean: WeatherCalendarBean?
        get() = selectedCalendarBean
        set(value) {
            selectedCalendarBean = value
        }

    /**
     * Set in initView; setWeekDays and updateCalendar throw if they run before it.
     */
    lateinit var calendarAdapter: WeatherCalendarsAdapter
    private val forecastAdapter = ForecastAdapter()
    private val weaDataAdapter = WeaDataAdapter()

    override fun getViewModel() = homeViewModel

    override fun initView() {
        calendarAdapter = WeatherCalendarsAdapter(requireActivity())
        calendarAdapter.calendarHost = WeatherCalendarHost(this)
        calendarAdapter.displayMonth = month
        // Seven columns, one per weekday, so the month's day cells wrap into weeks.
        binding.forecastList.layoutManager = GridLayoutManager(requireContext(), 7)
        binding.forecastList.adapter = calendarAdapter
        binding.hourlyList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.dailyList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.cityText.text = year.toString() + "年" + month + "月"
        setWeekDays(getMonthDays(year, month))
    }

    override fun setClickListeners() {
        // Both buttons use the same listener class, told apart by mode 0 and mode 1.
        binding.backImage onClick CalendarMonthClickListener(this, binding, 0)
        binding.refreshImage onClick CalendarMonthClickListener(this, binding, 1)
    }

    override fun observeData() {
        // let skips null locations, so only a real Location reaches the observer.
        homeViewModel._Location.observe(viewLifecycleOwner) { it?.let(CheckTheWeatherObserver(this, 0)) }
        homeViewModel._hourDay.observe(viewLifecycleOwner, CheckTheWeatherObserver(this, 1)::invoke)
        homeViewModel._weatherDay.observe(viewLifecycleOwner, CheckTheWeatherObserver(this, 2)::invoke)
        homeViewModel._calendarLiveData.observe(viewLifecycleOwner, CheckTheWeatherObserver(this, 3)::invoke)
    }

    override fun onViewReady() {
        initLocation()
    }

    /**
     * Requests the weather for the city the home tab saved (城市_纬度_经度), or for the home tab's
     * fallback point when none is saved.
     */
    fun initLocation() {
        // A saved value like "城市_30.5_114.3" splits into three parts, giving latitude 30.5 and
        // longitude 114.3. The default "城市" gives one part and so takes the fallback. A
        // non-numeric part throws NumberFormatException.
        val city = PrefsUtils.getString("city_home", "城市").split("_")
        homeViewModel.setLongitueLatitude(Location("").apply {
            latitude = if (city.size > 2) city[1].toDouble() else 39.9042
            longitude = if (city.size > 2) city[2].toDouble() else 116.4074
        })
    }

    /**
     * Shows the days of a month in the grid, without weather until updateCalendar adds it.
     */
    fun setWeekDays(days: ArrayList<DateBean>) {
        // Drops the week name, and every weather field starts null.
        calendarAdapter.setList(days.map { WeatherCalendarBean(it.day, it.lunarCalendar) })
    }

    /**
     * Walks skycon's indices, so temperature and wind need at least as many entries or the lookup
     * throws IndexOutOfBoundsException; each row takes its datetime from skycon.
     */
    fun combineHourlyData(
        skycon: List<HourlySkycon>,
        temperature: List<HourlyTemperature>,
        wind: List<HourlyWind>
    ): List<HourForecast> = skycon.indices.map { HourForecast(skycon[it].datetime, skycon[it], temperature[it], wind[it]) }

    fun setupForecastAdapter(list: MutableList<HourForecast>) {
        forecastAdapter.context = requireContext()
        forecastAdapter.inflater = layoutInflater
        forecastAdapter.forecasts = list
        // Chart bounds come from the hottest and coldest hour, cut toward zero by toInt: 21.8
        // gives 21 and -3.6 gives -3. An empty list throws NoSuchElementException.
        forecastAdapter.lineTopY = list.maxOf { it.temperature.value }.toInt()
        forecastAdapter.lineBottomY = list.minOf { it.temperature.value }.toInt()
        binding.hourlyList.adapter = forecastAdapter
    }

    fun combineDailyData(
        skycon0820: List<Skycon08h20h>,
        skycon2032: List<Skycon08h20h>,
        temperature: List<Temperature>,
        wind: List<Wind>,
        humidity: List<Humidity>,
        precipitation: List<Precipitation>
    ): List<CombinedWeatherData> = skycon0820.indices.map {
        // Pairs the lists by position; as with the hourly version, the other lists must be at
        // least as long as skycon0820.
        CombinedWeatherData(skycon0820[it], skycon2032[it], temperature[it], wind[it], humidity[it], precipitation[it])
    }

    fun setupWeaDataAdapter(list: MutableList<CombinedWeatherData>) {
        weaDataAdapter.context = requireContext()
        weaDataAdapter.inflater = layoutInflater
        weaDataAdapter.items = list
        weaDataAdapter.dayLineColor = ContextCompat.getColor(requireContext(), R.color.weather_day_line)
        weaDataAdapter.nightLineColor = ContextCompat.getColor(requireContext(), R.color.weather_night_line)
        // The chart range runs from the lowest daily minimum to the highest daily maximum. For
        // example, lows of -2.5 and 1.0 with highs of 8.9 and 6.0 give -2 to 8.
        weaDataAdapter.minValue = list.minOf { it.surfaceTemperature.min }.toInt()
        weaDataAdapter.maxValue = list.maxOf { it.surfaceTemperature.max }.toInt()
        binding.dailyList.adapter = weaDataAdapter
    }

    /**
     * Puts each forecast day that falls in the shown month on its grid day. The first time, today
     * becomes the selected day and its details are requested.
     */
    fun updateCalendar(list: MutableList<CombinedWeatherData>) {
        // A copy, so the adapter gets a new list and copied beans rather than edits in place.
        val days = calendarAdapter.data.toMutableList()
        for (data in list) {
            // Only the part before "T" is used, split on "-" into year, month and day; toInt drops
            // leading zeros, so "07" becomes 7.
            val (y, m, d) = data.daytimeWeather.date.substringBefore("T").split("-").map { it.toInt() }
            // Forecast days in another month, such as those past the month's end, are skipped.
            if (y == year && m == month) {
                // d - 1 treats grid position 0 as day 1, the same mapping that day - 1 uses below.
                days[d - 1] = days[d - 1].copy(
                    surfaceTemperature = data.surfaceTemperature,
                    daytimeWeather = data.daytimeWeather,
                    windSpeed = data.windSpeed,
                    humidity = data.humidity,
                    precipitation = data.precipitation
                )
            }
        }
        calendarAdapter.setList(days)
        // Runs only once, because later calls find selectedCalendarBean already set. The size
        // check keeps day - 1 inside the grid.
        if (selectedCalendarBean == null && day <= days.size) {
            selectedBean = days[day - 1]
            // The date is built without zero padding, so month 3 and day 7 end in "-3-7".
            homeViewModel.getCalendaerData("$year-$month-$day")
        }
    }

    fun getWeatherIconRes(name: String): Int = WeatherResources.getWeatherIconRes(name)

    fun getWeatherName(value: String): String = WeatherResources.toChineseWeather(value)

    /**
     * Grades a wind speed like the 15-day list does: the speed is divided by 10 before the
     * thresholds.
     */
    fun getWindLevel(speed: Double): String {
        // Example: speed 25 becomes 2.5. Anything under 0.3 after the division, such as speed 2,
        // is level 0.
        val value = speed / 10
        if (value < 0.3) return "0级"
        // Finds the first limit not below the value: 2.5 matches 3.4 at position 1, giving level
        // 2, and 0.5 matches 1.6, giving level 1.
        val level = WIND_LEVEL_LIMITS.indexOfFirst { value <= it }
        // A value above 56.1 matches no limit, so -1 maps to level 17.
        return (if (level < 0) 17 else level + 1).toString() + "级"
    }

    companion object {
        /**
         * Sixteen ascending upper bounds for levels 1 to 16, compared against the speed after it
         * is divided by 10.
         */
        private val WIND_LEVEL_LIMITS = doubleArrayOf(
            1.6, 3.4, 5.5, 8.0, 10.8, 13.9, 17.2, 20.8, 24.5, 28.5, 32.7, 37.0, 41.5, 46.2, 51.0, 56.1
        )
    }
}
