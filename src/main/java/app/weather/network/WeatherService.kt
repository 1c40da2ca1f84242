/*
 * Declares Retrofit endpoints for hourly and daily weather, the calendar data for one day, and a
 * GET with no path in its annotation. Every function is suspend and returns Response, so an HTTP
 * error status is given back as a Response rather than thrown. Coordinates and step counts are
 * sent as plain query strings.
 */
package app.weather.network

import com.dream.baselib.network.BaseResponse
import com.velmelin.znswwdj.splash.bean.DailyData
import com.velmelin.znswwdj.splash.bean.WeatherDay
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherService {
    /**
     * 逐小时天气
     */
    @GET("/app-centre/app/weather/v1/hourly")
    suspend fun getHourlyWeather(
        @Query("x") x: String,
        @Query("y") y: String,
        @Query("hourlysteps") hourlysteps: String
    ): Response<BaseResponse<WeatherDay>>

    /**
     * 逐日天气
     */
    @GET("/app-centre/app/weather/v1/daily")
    suspend fun getDailyWeather(
        @Query("x") x: String,
        @Query("y") y: String,
        @Query("dailysteps") dailysteps: String
    ): Response<BaseResponse<WeatherDay>>


    /**
     * 注解中未给出路径的 GET 请求
     */
    @GET
    suspend fun fetchUrl(): Response<BaseResponse<String>>

    /**
     * 某一天的日历数据
     */
    @GET("/resource/app/perpetual/calendar/day")
    suspend fun getCalendarData(
        @Query("day") day: String
    ): Response<BaseResponse<Map<String, DailyData>>>

}
