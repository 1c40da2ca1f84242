package lunar

import com.nlf.calendar.Lunar

object LunarConverter {
    fun toLunar(solar: SolarDay): Lunar = solar.lunar
}
