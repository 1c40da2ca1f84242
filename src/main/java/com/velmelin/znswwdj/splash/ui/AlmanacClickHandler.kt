/*
 * Handles almanac screen actions on an AlmanacFragment, chosen by actionId: showing the date
 * picker, moving the date by a day or a month, taking a picked date, and filling the detail views.
 * Date changes write year, month and day back to the fragment and request calendar data under a
 * key built from those three numbers. Action 6 reads that data back from _calendarLiveData, so it
 * works only once an entry for the current key is there.
 */
package com.velmelin.znswwdj.splash.ui

import com.velmelin.znswwdj.splash.bean.DataBean
import com.velmelin.znswwdj.splash.bean.HourBean

class AlmanacClickHandler(
	val fragment: AlmanacFragment,
	val actionId: Int
) : (Any) -> Unit {
	/**
	 * Only action 5 and the else branch use param, and there it must be a DataBean or the cast
	 * throws.
	 */
	override fun invoke(param: Any) {
		when (actionId) {
			0 -> {
				fragment.datePicker.dialog.show()
			}

			1 -> {
				// Going back from 1 January moves to December of the year before, and from the 1st
				// of any other month to the previous month, in both cases with the day set to
				// daysInMonth's length for that month.
				if (fragment.month == 1 && fragment.day == 1) {
					fragment.year -= 1
					fragment.month = 12
					fragment.day = AlmanacFragment.daysInMonth(fragment.year, fragment.month)
				} else {
					if (fragment.day == 1) {
						fragment.month -= 1
						fragment.day = AlmanacFragment.daysInMonth(fragment.year, fragment.month)
					} else {
						fragment.day -= 1
					}
				}
				val dataBean = DataBean(fragment.year,fragment.month,fragment.day)
				fragment.viewModel.setData(dataBean)
				// Keys are not zero-padded, for example 2024-3-5 for 5 March 2024, and action 6
				// looks data up with the same format.
				val dateKey = "${fragment.year}-${fragment.month}-${fragment.day}"
				fragment.viewModel.getCalendaerData(dateKey)
			}
			2 -> {
				if (fragment.month == 12 && fragment.day == 1) {
					fragment.day += 1
				} else {
					if (fragment.day == 1) {
						fragment.day += 1
					} else {
						if (fragment.day == AlmanacFragment.daysInMonth(fragment.year, fragment.month)) {
							// Last day of the month: roll over to the next month, and year after December
							if (fragment.month == 12) {
								fragment.year += 1
								fragment.month = 1
							} else {
								fragment.month += 1
							}
							fragment.day = 1
						} else {
							fragment.day += 1
						}
					}
				}
				val dataBean = DataBean(fragment.year,fragment.month,fragment.day)
				fragment.viewModel.setData(dataBean)
				val dateKey = "${fragment.year}-${fragment.month}-${fragment.day}"
				fragment.viewModel.getCalendaerData(dateKey)
			}

			// The day is kept when only the month moves, cut to the new month's last day.
			3 -> {
				if (fragment.month == 1) {
					fragment.year -= 1
					fragment.month = 12
				} else {
					fragment.month -= 1
				}
				// Example: from 31 March the month becomes 2 and the day becomes the smaller of 31
				// and February's length from daysInMonth.
				fragment.day = minOf(fragment.day, AlmanacFragment.daysInMonth(fragment.year, fragment.month))
				val dataBean = DataBean(fragment.year,fragment.month,fragment.day)
				fragment.viewModel.setData(dataBean)
				val dateKey = "${fragment.year}-${fragment.month}-${fragment.day}"
				fragment.viewModel.getCalendaerData(dateKey)
			}

			4 -> {
				if (fragment.month == 12) {
					fragment.year += 1
					fragment.month = 1
				} else {
					fragment.month += 1
				}
				fragment.day = minOf(fragment.day, AlmanacFragment.daysInMonth(fragment.year, fragment.month))
				val dataBean = DataBean(fragment.year,fragment.month,fragment.day)
				fragment.viewModel.setData(dataBean)
				val dateKey = "${fragment.year}-${fragment.month}-${fragment.day}"
				fragment.viewModel.getCalendaerData(dateKey)
			}

			// Unlike the day and month steps, this action sets the header texts itself and does
			// not call setData.
			5 -> {
				val it = param as DataBean
				fragment.year = it.year
				fragment.month = it.month
				fragment.day = it.day
				fragment.binding.secondText.text = "${fragment.year}年${fragment.month}月"
				fragment.binding.thirdText.text = "${fragment.day}"
				val dateKey = "${fragment.year}-${fragment.month}-${fragment.day}"
				fragment.viewModel.getCalendaerData(dateKey)
			}

			6 -> {
				// Both !! assertions throw if the data map is not set or has no entry for the
				// current date key.
				val dayData =
					fragment.viewModel._calendarLiveData.value!![("${fragment.year}-${fragment.month}-${fragment.day}")]!!

				fragment.binding.run {
					dayData.yi?.let {
						fourteenthText.text = it.joinToString(" ")
					}
					dayData.ji?.let { fourthText.text = it.joinToString(" ") }
					seventhText.text = dayData.pengzu.joinToString(" ")

					jishenText.text = dayData.jishen
					eighthText.text = dayData.taishen
					thirteenthText.text = dayData.xiongshen
					xingxiuText.text = "${dayData.xingxiu}星宿"
					val hourData = dayData.shichen
					fragment.hourList.clear()
					var jxIndex = 0
					// jxIndex always equals index, so jx needs at least as many entries as shi.
					hourData.shi.forEachIndexed { index, shEntry ->
						fragment.hourList.add(HourBean(shEntry, hourData.jx[jxIndex]))
						jxIndex++
					}
					fragment.hourAdapter.setList(fragment.hourList)

					firstText.text = dayData.chong
					ninthText.text = dayData.wuxing[0]
					// ganzhi must split on spaces into at least three parts: parts 1 and 2 go here
					// and part 0 goes to sixthText.
					sixteenthText.text = "${
						dayData.ganzhi.split(" ")[1]
					} ${dayData.ganzhi.split(" ")[2]}"
					sixthText.text = dayData.ganzhi.split(" ")[0]
					fifteenthText.text =
						"${dayData.yinli.cyue}月${dayData.yinli.cri}"
					twelfthText.text = "${dayData.xingzuo}座"
					tenthText.text = "星期${dayData.xingqi.c}"
				}
			}

			else -> {
				val it = param as DataBean
				fragment.year = it.year
				fragment.month = it.month
				fragment.day = it.day
				fragment.binding.secondText.text = "${fragment.year}年${fragment.month}月"
			}

		}
	}
}
