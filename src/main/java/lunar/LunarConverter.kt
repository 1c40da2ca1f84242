package lunar

import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar

object LunarConverter {
    fun toLunar(solar: Solar): Lunar = solar.lunar
}
