/*
 * Runs one of three actions for HomeFragment, fixed when the handler is built. The first is a
 * location-permission flow. It either builds a runtime request for coarse and fine location
 * through PermissionRequestBuilder, or shows a PermissionCenterDialog that points the user to the
 * app's settings. The second passes a position's longitude and latitude to the fragment's
 * viewModel. The third decrypts a WeatherDay payload, parses it into WeatherDate and writes
 * today's and the next entry's values into fragment.viewBinding.
 */
package com.velmelin.znswwdj.splash.ui

import android.location.Location
import android.util.Log
import click.ClickUtils
import com.dream.baselib.permission.PermissionCenterDialog
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.DispatchFunction
import com.dream.baselib.utils.JsonUtils
import com.dream.baselib.utils.LocationPermission
import com.dream.baselib.utils.LocationPermissionState
import com.dream.baselib.utils.PermissionCallback
import com.dream.baselib.utils.PermissionDeniedCallback
import com.dream.baselib.utils.PermissionGrantedCallback
import com.dream.baselib.utils.PermissionRequestAction
import com.dream.baselib.utils.PermissionUtils
import com.velmelin.znswwdj.splash.bean.Humidity
import com.velmelin.znswwdj.splash.bean.Skycon08h20h
import com.velmelin.znswwdj.splash.bean.Temperature
import com.velmelin.znswwdj.splash.bean.WeatherDate
import com.velmelin.znswwdj.splash.bean.WeatherDay
import com.hjq.permissions.permission.base.IPermission
import com.lxj.xpopup.core.BasePopupView
import crypto.CryptoUtils
import common.PermissionRequestBuilder
import permission.PermissionLists
import permissionui.PermissionDescription
import permissionui.PermissionInterceptor
import app.ui.UiHelper
import app.datepicker.WeatherResources
import app.datepicker.IndexBeanLoader

/**
 * One instance serves one branch chosen by caseIndex. Case 0 is a click, case 1 expects a Location,
 * and any other value a WeatherDay; any other argument type throws ClassCastException.
 */
class HomeClickHandler(private val fragment: HomeFragment, private val caseIndex: Int) : (Any?) -> Unit {
    /**
     * Takes its argument untyped, so each branch casts it. The argument is ignored in case 0.
     */
    override fun invoke(p: Any?) {
        when (caseIndex) {
            // 0: 请求定位权限
            0 -> {
                val activity = fragment.requireActivity()
                val onAgree = LocationPermissionCallback(fragment)
                val permission: IPermission = PermissionLists.getAccessFineLocationPermission()
                PermissionUtils.recordOf(LocationPermission).isRecorded(activity)
                // The result is read once here and used only by the else-if below. When that
                // record is set and needsRequest returns false, case 0 does nothing at all.
                val rejected = PermissionUtils.recordOf(LocationPermissionState).isRecorded(activity)
                // Both location permissions are requested together, but needsRequest is checked
                // for fine location alone. The granted and denied callbacks are also built around
                // the fine permission only.
                if (PermissionUtils.needsRequest(activity, permission)) {
                    val list = ArrayList<IPermission>()
                    list.add(PermissionLists.getAccessCoarseLocationPermission())
                    list.add(PermissionLists.getAccessFineLocationPermission())
                    val granted = PermissionGrantedCallback(onAgree, activity, permission)
                    val denied = PermissionDeniedCallback(0, activity, permission)
                    val builder = PermissionRequestBuilder(activity)
                    builder.permissions(list)
                    builder.interceptor = PermissionInterceptor()
                    builder.description = PermissionDescription()
                    builder.request(PermissionCallback(granted, denied))
                } else if (!PermissionUtils.needsRequest(activity, permission) && !rejected) {
                    val message = PermissionUtils.permissionMessage(activity, permission, null)
                    val onReject = androidx.room.SettingsReturnCallback(onAgree, 10)
                    kotlinx.coroutines.logDebugWithTag(
                        "PermissionUtils",
                        "wrapsShowPermissionRejectDialog:  "
                    )
                    val action = PermissionRequestAction(activity, permission, message, onReject)
                    val popupBuilder = UiHelper(activity)
                    val options = popupBuilder.popupInfo
                    // These three flags make the dialog closable only through its own controls,
                    // not by back press, outside touch or auto-dismiss.
                    options.dismissOnBackPressed = false
                    options.dismissOnTouchOutside = false
                    options.autoDismiss = false
                    val context = AppContextHolder.getContext()
                    // If the label lookup below throws, appName stays empty and the tip is still
                    // shown, with an empty name between the dashes.
                    var appName = ""
                    // 读取应用名称，失败时保持为空
                    try {
                        val packageManager = context.packageManager
                        val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
                        appName = packageManager.getApplicationLabel(applicationInfo).toString()
                    } catch (e: Exception) {
                    }
                    val tip = "请前往设置-应用-${appName}-权限管理，开启权限"
                    val popupView: BasePopupView = PermissionCenterDialog(activity, tip, action, null)
                    // The dialog takes the popupInfo configured above, so the three dismiss flags
                    // apply to it.
                    popupView.popupInfo = popupBuilder.popupInfo
                    popupView.show()
                }
            }

            // 1: 处理 getWeatherDayList
            1 -> {
                val location = p as Location
                // Coordinates are passed as strings in the order longitude first, then latitude,
                // along with the fixed third argument "2".
                fragment.viewModel.getWeatherDayList(location.longitude.toString(), location.latitude.toString(), "2")
            }

            // 2: 处理 observeData
            else -> {
                val weather = p as WeatherDay
                // Decryption runs outside runCatching. A failure there is not logged below and
                // propagates out of invoke.
                val jsondate = CryptoUtils.decrypt(weather.d, CryptoUtils.getKey(), weather.i)
                // Any exception inside this block is only logged. That covers a null parse result,
                // a null viewBinding, or a list with fewer entries than an index below reads.
                // Views already set before the failing line keep their new values, and the rest
                // stay unchanged.
                runCatching {
                    val date = JsonUtils.fromJson(jsondate, WeatherDate::class.java)
                    val skycon_08h_20h: List<Skycon08h20h> = date!!.result.daily.skycon_08h_20h
                    val temperature: List<Temperature> = date.result.daily.temperature
                    val humidity: List<Humidity> = date.result.daily.humidity
                    val air_quality = date.result.daily.air_quality
                    val life_index = date.result.daily.life_index
                    val viewBinding = fragment.viewBinding!!
                    // Index 0 fills the current-day views and index 1 the next-day views. The
                    // skycon and temperature lists therefore need at least two entries.
                    viewBinding.pressureText.text = WeatherResources.toChineseWeather(skycon_08h_20h.get(0).value)
                    viewBinding.sunsetText.text = WeatherResources.toChineseWeather(skycon_08h_20h.get(1).value)
                    // toInt truncates toward zero. For example, min 18.7 and max 25.2 give
                    // "18°C/25°C".
                    viewBinding.visibilityText.text = "${temperature.get(0).min.toInt()}°C/${temperature.get(0).max.toInt()}°C"
                    viewBinding.moonText.text = "${temperature.get(1).min.toInt()}°C/${temperature.get(1).max.toInt()}°C"
                    viewBinding.weatherIcon.setBackgroundResource(WeatherResources.getWeatherIconRes(WeatherResources.toChineseWeather(skycon_08h_20h.get(0).value)))
                    viewBinding.nextWeatherIcon.setBackgroundResource(WeatherResources.getWeatherIconRes(WeatherResources.toChineseWeather(skycon_08h_20h.get(1).value)))
                    // humidity.max is scaled by 100. A max of 0.657 drives the gauge to 65.7,
                    // while the two texts below show "65%" because toInt truncates.
                    viewBinding.gauge.animateToSpeed((humidity.get(0).max * 100).toFloat())
                    viewBinding.rainText.text = "${(humidity.get(0).max * 100).toInt()}%"
                    viewBinding.sunriseText.text = "${(humidity.get(0).max * 100).toInt()}%"
                    viewBinding.temperatureText.text = air_quality.aqi.get(0).avg.chn.toString()
                    viewBinding.feelsLikeText.text = air_quality.pm25.get(0).avg.toString()
                    viewBinding.alertText.text = IndexBeanLoader.loadUltravioletLevel(fragment.requireActivity(), life_index.ultraviolet.get(0).index).name
                    viewBinding.tipText.text = IndexBeanLoader.loadCarWashIndex(fragment.requireActivity(), life_index.carWashing.get(0).index).name
                    viewBinding.forecastText.text = IndexBeanLoader.loadComfortIndex(fragment.requireActivity(), life_index.comfort.get(0).index).name
                    viewBinding.updateText.text = IndexBeanLoader.loadUltravioletIndex(fragment.requireActivity(), life_index.ultraviolet.get(0).index).description
                    viewBinding.dressingText.text = IndexBeanLoader.loadDressingIndex(fragment.requireActivity(), life_index.dressing.get(0).index).description
                    viewBinding.uvText.text = IndexBeanLoader.loadColdRiskIndex(fragment.requireActivity(), life_index.coldRisk.get(0).index).description
                    // The range 25..27 includes both ends. This line and the next each draw
                    // separately, so the thermometer and cloudText can show different values.
                    viewBinding.thermometer.setTemperature((25..27).random())
                    viewBinding.cloudText.text = "${(25..27).random()}°C"

                    // Rebinds the bntMore click to a DispatchFunction tagged 1 that carries this
                    // payload's life_index. Each successful render replaces the previous binding.
                    ClickUtils.setOnClick(viewBinding.bntMore, DispatchFunction(1, fragment, life_index))
                    Log.e(fragment.TAG, "observeData: ===========================${date}")
                }.onFailure {
                    // Only the exception message is logged, not its stack trace.
                    Log.e(fragment.TAG, "observeData: ===========================${it.message}")
                }
            }
        }
    }
}
