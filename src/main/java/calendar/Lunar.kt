/*
 * Converts the solar date once, at construction, through com.nlf.calendar.Lunar.fromDate, and
 * answers from that result.
 */
package calendar

import java.util.Date

/** The Chinese lunar date of a solar day. */
class Lunar(date: Date) {
    private val lunar = com.nlf.calendar.Lunar.fromDate(date)

    /** The lunar day of the month in Chinese, e.g. "初五". */
    fun getChineseDay(): String = lunar.dayInChinese
}
