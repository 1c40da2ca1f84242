/*
 * Pushes a chosen date into AlmanacFragment: stores it on the fragment, rewrites the two header
 * texts, then has the view model record the date and request calendar data.
 */
package com.velmelin.znswwdj.splash.ui

import com.velmelin.znswwdj.databinding.FragmentAlmanacBinding
import com.velmelin.znswwdj.splash.bean.DataBean

class AlmanacDateUpdater(private val fragment: AlmanacFragment) {

    fun updateAlmanacDate(year: Int, month: Int, day: Int) {
        fragment.year = year
        fragment.month = month
        fragment.day = day
        val binding = fragment.binding
        binding.secondText.text = fragment.year.toString() + "年" + fragment.month + "月"
        binding.thirdText.text = day.toString()
        fragment.viewModel.setData(DataBean(fragment.year, fragment.month, fragment.day))
        // Month and day are not zero-padded, so month 3 and day 5 give a key ending "-3-5".
        fragment.viewModel.getCalendaerData(fragment.year.toString() + "-" + fragment.month + "-" + fragment.day)
    }
}
