/*
 * Home screen fragment that turns a saved city, or fixed fallback coordinates, into a Location
 * that is pushed into HomeViewModel on every onStart. It passes the view model's location and
 * weather emissions to HomeClickHandler instances built with modes 1 and 2. Buttons go to
 * HomeClickHandler mode 0, TabSwitchListener for three tabs and WeatherHandler. observeTop arms a
 * one-shot interstitial and fetches the location service, and onStart shows that ad and clears the
 * flag.
 */
package com.velmelin.znswwdj.splash.ui

import android.location.Location
import android.view.View
import androidx.fragment.app.viewModels
import app.location.LocationService
import click.onClick
import com.dream.baselib.base.BaseFragment
import com.dream.common.adn.AdManager
import com.dream.navigation.amap.AmapNavigationManager
import com.velmelin.znswwdj.databinding.FragmentHomeBinding
import com.velmelin.znswwdj.splash.viewmodel.HomeViewModel
import prefs.PrefsUtils
import common.AppUtils

class HomeFragment : BaseFragment<FragmentHomeBinding>() {


    // 定位服务实例（从导航管理器获取）
    internal var locationService: LocationService? = null

    internal val viewModel: HomeViewModel by viewModels()

    override fun getViewModel() = viewModel
    override fun observeTop() {
        adPending = true
        // 从 AmapNavigationManager 获取定位服务
        val navigationManager: AmapNavigationManager? = AppUtils.navigationManager
        // Stays null when AppUtils has no navigation manager.
        locationService = navigationManager?.getLocationService()
    }

    override fun initLazy() {}
    override fun observeData() {

        // Only non-null emissions are forwarded, as the point the weather is requested for.
        getViewModel()._Location.observe(this) { location ->
            if (location != null) {
                HomeClickHandler(this, 1)(location)
            }
        }

        // Every weather-day emission, null included, is passed to a handler built with mode 2.
        getViewModel()._weatherDay.observe(this) {
            HomeClickHandler(this, 2)(it)
        }

    }

    /**
     * Set by observeTop and cleared by onStart, so the tab-one ad runs at most once per observeTop
     * call.
     */
    private var adPending = false

    override fun getContentView(): View = binding.main

    override fun initListener() {
            binding.bntLocation onClick HomeClickHandler(this@HomeFragment, 0)
            binding.bntOne onClick TabSwitchListener(this, binding, 0)
            binding.bntTwo onClick TabSwitchListener(this, binding, 1)
            binding.bntThree onClick TabSwitchListener(this, binding, 2)

            binding.bntWaether onClick WeatherHandler(WeatherHandler.TYPE_HOMEPAGE)

    }
    companion object {
        const val DEFAULT_STATE:Int=0
    }
    override fun initExtras() = Unit
    override fun onStart() {
        super.onStart()

        // 读取保存的城市信息，格式为 城市_纬度_经度
        val cityHome = PrefsUtils.getString("city_home", "城市")
        // The stored value equals the default only when nothing was saved. For example,
        // "X_31.2_121.5" shows X in humidityText and sends latitude 31.2 and longitude 121.5.
        if (cityHome != "城市") {
            val cityParts=cityHome.split("_")
            binding.humidityText.text = cityParts[0]

            Location("").apply {
                latitude = cityParts[1].toDouble()
                longitude = cityParts[2].toDouble()
                getViewModel().setLongitueLatitude(this)
            }
        }
        else{
            // Without a saved city these fixed coordinates are sent, so the view model receives a
            // point on every start.
            Location("").apply {
                latitude = 39.9042
                longitude = 116.4074
                getViewModel().setLongitueLatitude(this)
            }
        }

        if (adPending) {
            val activity = requireActivity()
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_1",activity)
            adPending = false
        }
    }
}
