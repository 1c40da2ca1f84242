// Stand-in for the app's backend (weather and perpetual-calendar API, which can't be had here): a
// small HTTP server that computes every answer from the request, the weather from the point and the
// date by formula, the almanac with cn.6tail:lunar.
package server

import com.google.gson.GsonBuilder
import com.nlf.calendar.Solar
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import crypto.CryptoUtils
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlin.math.sin

object BackendServer {
    const val DEFAULT_PORT = 18080

    /** The backend answers in China time, as the app's datetime parsing expects ("…T14:00+08:00"). */
    private val zone = ZoneId.of("Asia/Shanghai")
    private val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxxx")
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val random = SecureRandom()
    private var httpServer: HttpServer? = null

    /** Every feedback submitted, as (content, contact), oldest first. */
    val feedback: MutableList<Pair<String, String>> = CopyOnWriteArrayList()

    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.firstOrNull()?.toInt() ?: DEFAULT_PORT
        start(port)
        println("backend stand-in listening on http://127.0.0.1:$port/")
    }

    /**
     * Starts the server on 127.0.0.1:port. Calling it again is a no-op, also when another class
     * loader of the same JVM (another Robolectric sandbox) already holds the port.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = DEFAULT_PORT) {
        if (httpServer != null) return
        val server = try {
            HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        } catch (e: BindException) {
            return
        }
        route(server, "/app-centre/app/weather/v1/daily") { weather(it, "dailysteps", ::daily) }
        route(server, "/app-centre/app/weather/v1/hourly") { weather(it, "hourlysteps", ::hourly) }
        route(server, "/resource/app/perpetual/calendar/day") { calendarDay(it["day"] ?: "") }
        route(server, "/app-centre/app/feedback/v1/submit") {
            feedback.add(it.getValue("content") to (it["contact"] ?: ""))
            envelope(200, "success", true)
        }
        server.start()
        httpServer = server
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        httpServer?.stop(0)
        httpServer = null
    }

    private fun route(server: HttpServer, path: String, handler: (Map<String, String>) -> Map<String, Any?>) {
        server.createContext(path) { exchange ->
            val body = if (exchange.requestURI.path != path) {
                envelope(404, "not found", null)
            } else {
                try {
                    handler(params(exchange))
                } catch (e: Exception) {
                    envelope(400, "bad request: ${e.message}", null)
                }
            }
            respond(exchange, gson.toJson(body))
        }
    }

    /** The query parameters, and for a POST the url-encoded form fields of the body. */
    private fun params(exchange: HttpExchange): Map<String, String> {
        val form = if (exchange.requestMethod == "POST") exchange.requestBody.reader(Charsets.UTF_8).readText() else ""
        return listOf(exchange.requestURI.rawQuery ?: "", form).flatMap { it.split("&") }.filter { it.contains("=") }
            .associate {
                val (key, value) = it.split("=", limit = 2)
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
    }

    private fun respond(exchange: HttpExchange, json: String) {
        val bytes = json.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun envelope(code: Int, msg: String, data: Any?) = mapOf("code" to code, "msg" to msg, "data" to data)

    // ---- weather ------------------------------------------------------------------------------

    /** x = longitude, y = latitude; data = WeatherDay {d, i}: the result JSON encrypted, and its IV. */
    private fun weather(
        params: Map<String, String>,
        stepsName: String,
        build: (Double, Double, Int) -> Map<String, Any?>
    ): Map<String, Any?> {
        val lon = params.getValue("x").toDouble()
        val lat = params.getValue("y").toDouble()
        val steps = params.getValue(stepsName).toInt()
        val iv = ByteArray(16).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(CryptoUtils.getKey().toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(iv)
        )
        val plain = gson.toJson(mapOf("result" to build(lon, lat, steps)))
        val d = Base64.getEncoder().encodeToString(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)))
        return envelope(200, "success", mapOf("d" to d, "i" to Base64.getEncoder().encodeToString(iv)))
    }

    private fun daily(lon: Double, lat: Double, steps: Int): Map<String, Any?> {
        val today = LocalDate.now(zone)
        val days = (0 until steps).map { DayWeather(lon, lat, today.plusDays(it.toLong())) }
        val dates = days.map { timeFormat.format(it.date.atStartOfDay(zone)) }
        fun series(value: (DayWeather) -> Map<String, Any?>) = days.mapIndexed { i, day -> mapOf("date" to dates[i]) + value(day) }
        fun index(value: (DayWeather) -> String) = series { mapOf("index" to value(it)) }
        return mapOf(
            "daily" to mapOf(
                "skycon_08h_20h" to series { mapOf("value" to it.daySkycon) },
                "skycon_20h_32h" to series { mapOf("value" to it.nightSkycon) },
                "temperature" to series { mapOf("min" to it.min, "max" to it.max, "avg" to it.mean) },
                "wind" to series { mapOf("max" to mapOf("speed" to it.windSpeed, "direction" to it.windDirection)) },
                "humidity" to series { mapOf("max" to it.humidityMax, "avg" to it.humidityAvg) },
                "precipitation" to series { mapOf("probability" to it.precipitationProbability) },
                "air_quality" to mapOf(
                    "aqi" to series { mapOf("avg" to mapOf("chn" to it.aqi)) },
                    "pm25" to series { mapOf("avg" to it.pm25) }
                ),
                "life_index" to mapOf(
                    "ultraviolet" to index { it.ultravioletIndex },
                    "carWashing" to index { it.carWashingIndex },
                    "comfort" to index { it.comfortIndex },
                    "dressing" to index { it.dressingIndex },
                    "coldRisk" to index { it.coldRiskIndex }
                )
            )
        )
    }

    private fun hourly(lon: Double, lat: Double, steps: Int): Map<String, Any?> {
        val start = ZonedDateTime.now(zone).truncatedTo(ChronoUnit.HOURS)
        val hours = (0 until steps).map { start.plusHours(it.toLong()) }
        val skycon = ArrayList<Map<String, Any?>>()
        val temperature = ArrayList<Map<String, Any?>>()
        val wind = ArrayList<Map<String, Any?>>()
        for (time in hours) {
            val datetime = timeFormat.format(time)
            val day = DayWeather(lon, lat, time.toLocalDate())
            val hour = time.hour
            // 08h-20h is the day's daytime sky; the night before 08h belongs to the previous day's 20h-32h.
            val sky = when {
                hour in 8..19 -> day.daySkycon
                hour >= 20 -> day.nightSkycon
                else -> DayWeather(lon, lat, time.toLocalDate().minusDays(1)).nightSkycon
            }
            // Warmest at 15h, coldest at 03h.
            val value = day.mean + (day.max - day.min) / 2 * cos(2 * PI * (hour - 15) / 24)
            val epochHour = time.toEpochSecond() / 3600
            skycon.add(mapOf("datetime" to datetime, "value" to sky))
            temperature.add(mapOf("datetime" to datetime, "value" to round1(value)))
            wind.add(
                mapOf(
                    "datetime" to datetime,
                    "speed" to round1(day.windSpeed * (0.5 + 0.5 * noise(lon, lat, epochHour, 20))),
                    "direction" to ((day.windDirection + (noise(lon, lat, epochHour, 21) - 0.5) * 40 + 360) % 360).roundToInt()
                        .toDouble()
                )
            )
        }
        return mapOf("hourly" to mapOf("skycon" to skycon, "temperature" to temperature, "wind" to wind))
    }

    /** One day's weather at a point, each quantity a formula of the place, the season and a hash. */
    private class DayWeather(val lon: Double, val lat: Double, val date: LocalDate) {
        private fun n(channel: Int) = noise(lon, lat, date.toEpochDay(), channel)

        // Warm season peaks around 19 July in the north and mid-January in the south.
        private val season = cos(2 * PI * (date.dayOfYear - 200) / 365.25) * sign(lat)
        val mean = round1(28 - 0.45 * abs(lat) + 0.32 * abs(lat) * season + (n(1) - 0.5) * 6)
        private val range = 5 + 7 * n(2)
        val min = round1(mean - range / 2)
        val max = round1(mean + range / 2)
        val humidityAvg = round2(0.3 + 0.55 * n(3))
        val humidityMax = round2(minOf(1.0, humidityAvg + 0.05 + 0.15 * n(4)))
        val precipitationProbability = ((humidityAvg - 0.5) * 220 + (n(5) - 0.5) * 30).roundToInt().coerceIn(0, 100)
        val windSpeed = round1(3 + 40 * n(6) * n(6))
        val windDirection = (360 * n(7)).roundToInt().toDouble()
        val aqi = (20 + 180 * n(8) * n(8) * (1 - precipitationProbability / 150.0)).roundToInt()
        val pm25 = (aqi * 0.7).roundToInt()
        val daySkycon = skycon(precipitationProbability, false)
        val nightSkycon = skycon((precipitationProbability + (n(9) - 0.5) * 30).roundToInt().coerceIn(0, 100), true)

        private fun skycon(probability: Int, night: Boolean): String = when {
            probability >= 60 -> (when {
                probability >= 90 -> "STORM_"
                probability >= 80 -> "HEAVY_"
                probability >= 70 -> "MODERATE_"
                else -> "LIGHT_"
            }) + (if (mean < 1) "SNOW" else "RAIN")
            windSpeed >= 38 -> "WIND"
            humidityAvg < 0.4 && windSpeed >= 30 -> "DUST"
            aqi >= 200 -> "HEAVY_HAZE"
            aqi >= 175 -> "MODERATE_HAZE"
            aqi >= 150 -> "LIGHT_HAZE"
            humidityAvg >= 0.8 && windSpeed < 8 -> "FOG"
            probability >= 40 -> "CLOUDY"
            probability >= 20 -> if (night) "PARTLY_CLOUDY_NIGHT" else "PARTLY_CLOUDY_DAY"
            else -> if (night) "CLEAR_NIGHT" else "CLEAR_DAY"
        }

        /** "1".."5" from the noon sun height and the sky's clearness. */
        val ultravioletIndex: String
            get() {
                val declination = 23.44 * sin(2 * PI * (date.dayOfYear - 81) / 365.25)
                val sun = sin(Math.toRadians(max(0.0, 90 - abs(lat - declination))))
                val clearness = when {
                    daySkycon.startsWith("CLEAR") -> 1.0
                    daySkycon.startsWith("PARTLY") -> 0.75
                    daySkycon == "CLOUDY" -> 0.45
                    else -> 0.25
                }
                return (1 + (sun * clearness * 5).toInt()).coerceIn(1, 5).toString()
            }

        /** "1" (适宜) .. "4" (不适宜) from the rain chance of this day and the next two. */
        val carWashingIndex: String
            get() {
                val rain = (0L..2L).maxOf { DayWeather(lon, lat, date.plusDays(it)).precipitationProbability }
                return when {
                    rain < 20 -> "1"
                    rain < 40 -> "2"
                    rain < 60 -> "3"
                    else -> "4"
                }
            }

        /** "1" (寒冷) .. "7" (闷热) from the mean temperature, humid heat counting hotter. */
        val comfortIndex: String
            get() {
                val felt = if (mean > 20) mean + (humidityAvg - 0.5) * 8 else mean
                return when {
                    felt < 0 -> "1"
                    felt < 8 -> "2"
                    felt < 16 -> "3"
                    felt < 24 -> "4"
                    felt < 28 -> "5"
                    felt < 32 -> "6"
                    else -> "7"
                }
            }

        /** "1" (炎热, 短袖) .. "8" (寒冷, 厚羽绒服) from the mean temperature. */
        val dressingIndex: String
            get() = when {
                mean >= 30 -> "1"
                mean >= 26 -> "2"
                mean >= 22 -> "3"
                mean >= 18 -> "4"
                mean >= 14 -> "5"
                mean >= 8 -> "6"
                mean >= 0 -> "7"
                else -> "8"
            }

        /** "1" (少发) .. "4" (极易发) from the day's temperature swing and frost. */
        val coldRiskIndex: String
            get() = when {
                mean < 0 || max - min >= 11 -> "4"
                max - min >= 9 -> "3"
                max - min >= 7.5 -> "2"
                else -> "1"
            }
    }

    /** A value in [0, 1) fixed by the point (to 0.01°), the time step and the channel. */
    private fun noise(lon: Double, lat: Double, step: Long, channel: Int): Double {
        // Every weather value comes from this hash, so the same point and day always give the same
        // answer, unlike a live forecast, which changes as new observations arrive.
        var h = 0L
        for (v in longArrayOf(Math.round(lon * 100), Math.round(lat * 100), step, channel.toLong())) {
            h = (h xor v) * -7046029254386353131L
            h = (h xor (h ushr 32)) * -49064778989728563L
            h = h xor (h ushr 29)
        }
        return (h ushr 11) * (1.0 / (1L shl 53))
    }

    private fun round1(v: Double) = Math.round(v * 10) / 10.0

    private fun round2(v: Double) = Math.round(v * 100) / 100.0

    // ---- perpetual calendar -------------------------------------------------------------------

    /** day = "Y-M-D" (unpadded); data = { day: DailyData } */
    private fun calendarDay(day: String): Map<String, Any?> {
        val (y, m, d) = day.split("-").map { it.trim().toInt() }
        val solar = Solar.fromYmd(y, m, d)
        val lunar = solar.lunar
        // The 13th entry is the late 子 hour (23h), the same branch as the first.
        val times = lunar.times.take(12)
        val data = mapOf(
            "yi" to lunar.dayYi,
            "ji" to lunar.dayJi,
            "pengzu" to listOf(lunar.pengZuGan, lunar.pengZuZhi),
            "jishen" to lunar.dayJiShen.joinToString(" "),
            "taishen" to lunar.dayPositionTai,
            "xiongshen" to lunar.dayXiongSha.joinToString(" "),
            "xingxiu" to lunar.xiu + lunar.zheng + lunar.animal,
            "shichen" to mapOf(
                "shi" to times.map { it.ganZhi },
                "jx" to times.map { if (it.tianShenLuck == "吉") "0" else "1" }
            ),
            "chong" to "冲${lunar.dayChongDesc} 煞${lunar.daySha}",
            "wuxing" to listOf(lunar.dayNaYin, lunar.monthNaYin, lunar.yearNaYin),
            "ganzhi" to "${lunar.yearInGanZhi}年 ${lunar.monthInGanZhi}月 ${lunar.dayInGanZhi}日",
            "yinli" to mapOf("cyue" to lunar.monthInChinese, "cri" to lunar.dayInChinese),
            "xingzuo" to solar.xingZuo,
            "xingqi" to mapOf("c" to solar.weekInChinese)
        )
        return envelope(200, "success", mapOf(day to data))
    }
}
