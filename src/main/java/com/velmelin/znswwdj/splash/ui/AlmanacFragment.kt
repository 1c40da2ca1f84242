/*
 * Shows the almanac and current conditions for one date held in year, month and day. That date
 * starts as today and can be replaced by the view model's selected date. The date goes to the
 * activity-scoped view model as a DataBean and as a request string. Observers of its two LiveData
 * streams fill the header, weather icon and time, and pass calendar results to an
 * AlmanacClickHandler, which also backs the date buttons.
 */
package com.velmelin.znswwdj.splash.ui

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dream.baselib.base.BaseFragment
import com.dream.baselib.base.Throttle
import com.dream.common.adn.AdManager
import com.velmelin.znswwdj.databinding.FragmentAlmanacBinding
import com.velmelin.znswwdj.splash.adapter.HourAdapter
import com.velmelin.znswwdj.splash.bean.DataBean
import com.velmelin.znswwdj.splash.bean.HourBean
import com.velmelin.znswwdj.splash.viewmodel.TheOldAlmanacViewModel
import app.datepicker.LunarDatePicker
import app.datepicker.WeatherResources
import viewclick.ViewClickUtils
import java.util.Calendar

class AlmanacFragment : BaseFragment<FragmentAlmanacBinding>() {

    /**
     * Month is 1-based (January is 1), unlike Calendar.MONTH, and the header text and request
     * string use it as is.
     */
    var year: Int
    var month: Int
    var day: Int

    /**
     * activityViewModels scopes this to the host activity, so other fragments of that activity
     * share the same instance and its selected date.
     */
    private val almanacViewModel: TheOldAlmanacViewModel by activityViewModels()
    lateinit var hourAdapter: HourAdapter
    lateinit var datePicker: LunarDatePicker
    /**
     * Set in initView and cleared by the next onStart, so the half-screen ad shows once per
     * initView call rather than on every restart.
     */
    private var adPending = false
    val hourList = arrayListOf<HourBean>()

    companion object{
        private const val DEFAULT_POSITION = 0

        // Expects a 1-based month and subtracts one for Calendar; for example, month 2 gives 29 in
        // a leap year, and month 4 gives 30.
        fun daysInMonth(year: Int, month: Int): Int {
            val calendar = Calendar.getInstance().apply {
                set(year, month - 1, 1)
            }
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
    }

    init{
        Calendar.getInstance().let {
            year = it.get(Calendar.YEAR)
            month = it.get(Calendar.MONTH) + 1
            day = it.get(Calendar.DAY_OF_MONTH)
        }
    }

    override fun initView() {
        adPending = true

        // 初始化时设置 DataBean
        almanacViewModel.setData(DataBean(year, month, day))
        // This observer only switches to the start page and hides loading; observeData adds a
        // second observer on the same stream that also sets the icon and time.
        almanacViewModel._almanacDay.observe(this, Throttle(3) {
            switchPage(START_PAGE)
            UIController.hideLoading()

        })

        hourAdapter = HourAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            adapter = hourAdapter
        }
    }

    override fun showAds() {
        // When the view model holds a selected date, it replaces today's before the date picker is
        // built.
        almanacViewModel.selectedDate?.let {
            year = it.year
            month = it.month
            day = it.day
        }
        datePicker = LunarDatePicker(requireActivity(), this)
        AdManager.showInforStreamAd("infor_stream_almanac", requireActivity(), binding.firstFrame)
        AdManager.showInforStreamAd("infor_stream_almanac", requireActivity(), binding.secondFrame)
    }

    override fun observeData() {
        almanacViewModel._almanacDay.observe(this, Throttle(3){
            switchPage(START_PAGE)
            UIController.hideLoading()

            // 更新图片
            it.currentCondition.icon?.let{name ->
                WeatherResources.getWeatherIconRes(name).apply {
                    binding.dateTimeImg.setImageResource(this)
                }
            }

            // 更新时间显示
            binding.dateTimeTv.text = it.currentCondition.dateTime

        })

        almanacViewModel._calendarLiveData.observe(this, Throttle(3) {
            // The header reads the fragment's own fields, not the emitted value; for example,
            // month 3 and day 7 show "3/7".
            binding.tvDate.text =  "${month}/${day}"
            binding.secondText.text = "${year}年${month}月"
            binding.thirdText.text = "$day"
            // Index 6 sends the received calendar data through the handler class the buttons use.
            AlmanacClickHandler(this, 6).invoke(it)
        })

    }

    override fun getMainView(): View = binding.main

    override fun setClickListeners() {
        // 0: 日期, 1/2: 前一天/后一天, 3/4: 上个月/下个月
        binding.apply {
            ViewClickUtils.setClickListener(tvDate, AlmanacClickHandler(this@AlmanacFragment, 0))
            ViewClickUtils.setClickListener(bntDayLeft, AlmanacClickHandler(this@AlmanacFragment, 1))
            ViewClickUtils.setClickListener(bntDayRight, AlmanacClickHandler(this@AlmanacFragment, 2))
            ViewClickUtils.setClickListener(bntMonthLeft, AlmanacClickHandler(this@AlmanacFragment, 3))
            ViewClickUtils.setClickListener(bntMonthRight, AlmanacClickHandler(this@AlmanacFragment, 4))
        }
    }

    override fun onViewReady() {
        // No zero padding is applied, so month 3 and day 7 end the string with "-3-7".
        almanacViewModel.getCalendaerData("$year-$month-$day")
    }

    override fun getViewModel(): TheOldAlmanacViewModel {
        return almanacViewModel
    }

    override fun onStart() {
        super.onStart()

        if (adPending) {
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_2", requireActivity())
            adPending = false
        }

    }
}
