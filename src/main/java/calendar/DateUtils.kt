/*
 * Builds a new formatter on each call; text not in yyyy-MM-dd throws ParseException.
 */
package calendar

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** Parses a "yyyy-MM-dd" date. */
    @JvmStatic
    fun parseDate(date: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date)!!
}
