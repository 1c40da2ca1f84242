// Stand-in for the AMap location SDK (com.amap.api:location): the real client needs AMap's servers and a
// native ARM library, neither of which the JVM host has. This one reports the position Android's
// LocationManager holds and names the place through the platform Geocoder.
package com.amap.api.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import java.util.Locale

class AMapLocationClient(context: Context) {
    private val context = context.applicationContext
    private val locationManager = this.context.getSystemService(LocationManager::class.java)
    private val handler = Handler(Looper.getMainLooper())
    private var option = AMapLocationClientOption()
    private var listener: AMapLocationListener? = null
    private var updates: LocationListener? = null

    init {
        if (!privacyShown || !privacyAgreed) throw Exception("请先调用 updatePrivacyShow 和 updatePrivacyAgree")
    }

    fun setLocationOption(option: AMapLocationClientOption) {
        this.option = option
    }

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    /** Fixes arrive on the main thread: the last known position first, then new ones unless only one is wanted. */
    fun startLocation() {
        stopLocation()
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            handler.post { listener?.onLocationChanged(AMapLocation(Location("")).apply { errorCode = 12; errorInfo = "缺少定位权限" }) }
            return
        }
        // Every enabled provider is used, and locationMode and httpTimeOut are never read, unlike
        // AMap, whose Hight_Accuracy mode combines satellite and network positioning.
        val providers = locationManager.getProviders(true)
        val last = providers.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (last != null) {
            handler.post { listener?.onLocationChanged(fix(last)) }
            if (option.isOnceLocation) return
        }
        val updates = LocationListener { location ->
            if (option.isOnceLocation) stopLocation()
            listener?.onLocationChanged(fix(location))
        }
        this.updates = updates
        for (provider in providers) {
            locationManager.requestLocationUpdates(provider, option.interval, 0f, updates, Looper.getMainLooper())
        }
    }

    fun stopLocation() {
        handler.removeCallbacksAndMessages(null)
        updates?.let { locationManager.removeUpdates(it) }
        updates = null
    }

    fun onDestroy() {
        stopLocation()
        listener = null
    }

    private fun granted(permission: String) =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    @Suppress("DEPRECATION")
    private fun fix(location: Location): AMapLocation {
        val result = AMapLocation(location)
        if (option.isNeedAddress) {
            // Place names come from the platform Geocoder and stay null when it has none or fails,
            // whereas AMap fills them in from its own servers' answer.
            val place = runCatching {
                Geocoder(context, Locale.CHINA).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
            }.getOrNull()
            if (place != null) {
                result.city = place.locality
                result.province = place.adminArea
                result.country = place.countryName
                result.address = place.getAddressLine(0)
            }
        }
        return result
    }

    companion object {
        private var privacyShown = false
        private var privacyAgreed = false
        private var apiKey: String? = null

        @JvmStatic
        fun updatePrivacyShow(context: Context, isContains: Boolean, isShow: Boolean) {
            privacyShown = isContains && isShow
        }

        @JvmStatic
        fun updatePrivacyAgree(context: Context, isAgree: Boolean) {
            privacyAgreed = isAgree
        }

        @JvmStatic
        fun setApiKey(key: String) {
            // The key is only kept and never checked, unlike AMap, which authenticates its
            // requests with it.
            apiKey = key
        }
    }
}
