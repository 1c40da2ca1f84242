/*
 * Turns weather codes into Chinese names and Chinese names into mipmap icon ids. The two functions
 * chain: "LIGHT_RAIN" gives "小雨", which gives R.mipmap.weather_rain. An unknown code gives "",
 * which the icon lookup sends to the cloudy icon.
 */
package app.datepicker

import com.velmelin.znswwdj.R

object WeatherResources {
    // 返回天气对应的 mipmap 资源 id
    fun getWeatherIconRes(mType: String): Int {
        // Several names share one icon: all four rain strengths map to weather_rain and all four
        // snow strengths to weather_snow. Any unlisted name, including "", falls back to
        // weather_cloudy.
        return when (mType) {
            "晴" -> R.mipmap.weather_sunny
            "多云" -> R.mipmap.weather_cloudy
            "阴" -> R.mipmap.weather_overcast
            "小雨" -> R.mipmap.weather_rain
            "中雨" -> R.mipmap.weather_rain
            "大雨" -> R.mipmap.weather_rain
            "暴雨" -> R.mipmap.weather_rain
            "小雪" -> R.mipmap.weather_snow
            "中雪" -> R.mipmap.weather_snow
            "大雪" -> R.mipmap.weather_snow
            "暴雪" -> R.mipmap.weather_snow
            "大风" -> R.mipmap.weather_wind
            "沙尘" -> R.mipmap.weather_sand
            "浮尘" -> R.mipmap.weather_dust
            "雾" -> R.mipmap.weather_fog
            "雾霾" -> R.mipmap.weather_haze
            else -> R.mipmap.weather_cloudy
        }
    }

    fun toChineseWeather(mType : String): String{
         // Day and night variants give the same name, and the three haze levels all give "雾霾".
         // Anything else gives an empty string.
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
