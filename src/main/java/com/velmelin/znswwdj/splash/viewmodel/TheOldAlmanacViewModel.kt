/*
 * Holds the almanac tab's selected date and the fetched day data. setData records a date and
 * publishes its title. getCalendaerData fetches through MainRepository and either publishes the
 * result map or shows the error.
 */
package com.velmelin.znswwdj.splash.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dream.baselib.base.BaseViewModel
import com.velmelin.znswwdj.splash.bean.DailyData
import com.velmelin.znswwdj.splash.bean.DataBean
import com.velmelin.znswwdj.splash.repo.MainRepository

/**
 * The almanac tab's state, shared by HomeActivity and AlmanacFragment.
 */
class TheOldAlmanacViewModel : BaseViewModel() {
    private val mainRepo = MainRepository()

    // 黄历日数据，键为 "年-月-日"
    var _calendarLiveData = MutableLiveData<Map<String, DailyData>>()
    // 当前选中日期
    var _almanacDay = MutableLiveData<AlmanacDay>()
    var selectedDate: DataBean? = null

    fun setData(data: DataBean) {
        selectedDate = data
        // The title uses the fields as they are, e.g. month 3 gives 3月, not 03月, and the icon
        // stays null.
        _almanacDay.value = AlmanacDay(Condition(null, "${data.year}年${data.month}月${data.day}日"))
    }

    fun getCalendaerData(day: String) {
        safeApiCallWithLoading(
            fetchCall = { mainRepo.getCalendarList(day) },
            onSuccess = ::onCalendarLoaded,
            onError = ::onCalendarError
        )
    }

    fun onCalendarLoaded(data: Map<String, DailyData>) {
        // This is LiveData.setValue, so it must run on the main thread.
        _calendarLiveData.value = data
    }

    fun onCalendarError(error: String) {
        showError(error)
    }

    class AlmanacDay(val currentCondition: Condition)

    class Condition(val icon: String?, val dateTime: String)
}
