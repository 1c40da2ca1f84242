/*
 * Supplies the home screen's data. Three methods request calendar, daily weather and hourly
 * weather data from MainRepository through safeApiCallWithLoading, and each names its own success
 * and error callback. The success callbacks publish results to MutableLiveData fields. The weather
 * callbacks also pass the payload's d and i fields to CryptoUtils.decrypt, and the error callbacks
 * only log. The activity and the location reach LiveData through plain setters.
 */
package com.velmelin.znswwdj.splash.viewmodel

import android.app.Activity
import android.location.Location
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.dream.baselib.base.BaseViewModel
import com.velmelin.znswwdj.splash.bean.ApiResponse
import com.velmelin.znswwdj.splash.bean.DailyData
import com.velmelin.znswwdj.splash.bean.WeatherDay
import com.velmelin.znswwdj.splash.repo.MainRepository

import kotlinx.coroutines.logErrorWithTag

import crypto.CryptoUtils

class HomeViewModel : BaseViewModel() {
    val mainRepo = MainRepository()

    // 万年历日历
    var _calendarLiveData = MutableLiveData<Map<String,DailyData>>()
    var _mActivity = MutableLiveData<Activity>()
    // 天气日列表
    var _weatherDay = MutableLiveData<WeatherDay>()
    // 24小时天气列表
    var _hourDay = MutableLiveData<WeatherDay>()
    // 位置
    var _Location = MutableLiveData<Location?>()
    // 当天日期
    var _todayDate = MutableLiveData<ApiResponse>()

    /**
     * The day string goes to the repository unchanged. A resulting map lands in _calendarLiveData
     * through onCalendarLoaded.
     */
    fun getCalendaerData(day:String){
        safeApiCallWithLoading(
            fetchCall = { mainRepo.getCalendarList(day) },
            onSuccess = ::onCalendarLoaded,
            onError  = ::onCalendarError
        )
    }
    /**
     * x, y and dailysteps go to the repository unchanged. A WeatherDay result reaches
     * onWeatherDayLoaded, and a failure reaches onWeatherDayListError.
     */
    fun getWeatherDayList(x: String, y: String, dailysteps: String){
        safeApiCallWithLoading(
            fetchCall = { mainRepo.getWeatherDayList(x,y,dailysteps) },
            onSuccess = ::onWeatherDayLoaded,
            onError  = ::onWeatherDayListError
        )
    }
    fun getWeatherhourlyList(x: String, y: String, dailysteps: String){
        safeApiCallWithLoading(
            fetchCall = { mainRepo.getWeatherhourlyList(x,y,dailysteps) },
            onSuccess = ::onWeatherHourlyLoaded,
            onError  = ::onWeatherHourlyError
        )
    }
    fun onCalendarLoaded(data: Map<String, DailyData>) {
        Log.d(TAG,"getCalendaerData: $data")
        // Assigning value must happen on the main thread. Each new map replaces the previous one
        // for observers.
        _calendarLiveData.value = data
    }
    fun onCalendarError(error: String) {
        logErrorWithTag(TAG,"login:${error} ")
    }
    fun onWeatherDayLoaded(weather: WeatherDay) {
        Log.d(TAG,"getCalendaerData: $weather")
        // Observers get the WeatherDay exactly as returned. The decrypt call below uses its d and
        // i fields with the key from getKey.
        _weatherDay.value = weather
        CryptoUtils.decrypt(weather.d, CryptoUtils.getKey(),weather.i)
    }
    fun onWeatherDayListError(error: String) {
        logErrorWithTag(TAG,"login:${error} ")
    }
    fun onWeatherHourlyLoaded(weather: WeatherDay) {
        Log.d(TAG,"getCalendaerData: $weather")
        _hourDay.value = weather
        // The decrypted hourly text is used here only for the log line below. _hourDay keeps the
        // undecrypted response.
        val strr = CryptoUtils.decrypt(weather.d, CryptoUtils.getKey(),weather.i)
        Log.e(TAG,"getWeatherhourlyList: 24小时："+strr)

    }
    fun onWeatherHourlyError(error: String) {
        logErrorWithTag(TAG,"login:${error} ")
    }
    fun setActivity(activity:Activity){
        _mActivity.value  = activity
    }
    fun setLongitueLatitude(location:Location){
        _Location.value  = location
    }

}
