package app.datepicker

/**
 * toChineseWeather turns API sky codes into labels, and getWeatherIconRes turns those labels into
 * icons.
 */
object WeatherResources {
    // 返回天气对应的 mipmap 资源 id
    fun getWeatherIconRes(mType: String): Int {
        // All rain intensities share one id, and so do all snow intensities. Unlisted labels fall
        // back to the same id as 多云.
        return when (mType) {
            "晴" -> 2131623954
            "多云" -> 2131623939
            "阴" -> 2131623963
            "小雨" -> 2131623948
            "中雨" -> 2131623948
            "大雨" -> 2131623948
            "暴雨" -> 2131623948
            "小雪" -> 2131623947
            "中雪" -> 2131623947
            "大雪" -> 2131623947
            "暴雪" -> 2131623947
            "大风" -> 2131623938
            "沙尘" -> 2131623955
            "浮尘" -> 2131623941
            "雾" -> 2131623959
            "雾霾" -> 2131623960
            else -> 2131623939
        }
    }

    fun toChineseWeather(mType : String): String{
         // Day and night variants collapse to one label, and all three haze levels become 雾霾.
         // Unknown codes give an empty string.
         return when (mType){
            "HEAVY_SNOW"-> "大雪"
            "MODERATE_SNOW"-> "中雪"
            "LIGHT_SNOW"-> "小雪"
            "STORM_SNOW"-> "暴雪"
            "CLEAR_DAY"-> "晴"
            "CLEAR_NIGHT"-> "晴"
            "PARTLY_CLOUDY_DAY"-> "多云"
            "PARTLY_CLOUDY_NIGHT"-> "多云"
            "CLOUDY"-> "阴"
            "HEAVY_HAZE"-> "雾霾"
            "MODERATE_HAZE"-> "雾霾"
            "LIGHT_HAZE"-> "雾霾"
            "HEAVY_RAIN"-> "大雨"
            "MODERATE_RAIN"-> "中雨"
            "LIGHT_RAIN"-> "小雨"
            "STORM_RAIN"-> "暴雨"
            "FOG"-> "雾"
            "DUST"-> "浮尘"
            "SAND"-> "沙尘"
            "WIND"-> "大风"
            else->""
        }

    }
}
