/*
 * Wraps the AMap location client behind LocationService. startLocation stores the listener, builds
 * a fresh client whose options come from applyOptions, starts it and registers onLocationChanged
 * as its callback. Each successful fix is converted to a LocationInfo, kept in lastLocation and
 * the state flow, and, while a listener is set, pushed into that listener's fragment: its city
 * view, a preference entry and its view model. stopLocation clears the started flag and the
 * listener, while destroy also releases the client, so a later start builds a new one.
 */
package location2

import android.content.Context
import android.location.Location
import android.util.Log
import app.location.LocationInfo
import app.location.LocationCallback as LocationListener
import app.location.LocationService
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.velmelin.znswwdj.splash.ui.FragmentLocationListener
import location.LocationConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.LocationFixFlow
import kotlinx.coroutines.flow.ReadonlyLocationFlow
import kotlinx.coroutines.logDebugWithTag
import util.PrefsUtil

class AmapLocationService(private val context: Context, private val config: LocationConfig) : LocationService {
    private val TAG = "AmapLocationService"
    private var client: AMapLocationClient? = null
    private var lastLocation: LocationInfo? = null
    /**
     * Stays null until the first successful fix; onLocationChanged sets it together with
     * lastLocation.
     */
    private val locationFlow = MutableStateFlow<LocationInfo?>(null)
    /**
     * Set to true before the client is built, so it stays true even when client setup fails;
     * stopLocation does nothing while it is false.
     */
    private var started = false
    private var listener: LocationListener? = null
    /**
     * Any exception is rethrown as a RuntimeException carrying only the message, which
     * startLocation catches and logs.
     */
    private fun initClient(interval: Long?) {
        try {
            // A client left from an earlier start is released before it is replaced.
            client?.onDestroy()
            client = AMapLocationClient(context)
            applyOptions(interval, config.timeout)
        } catch (e: Exception) {
            throw RuntimeException("Failed to initialize Amap location client: ${e.message}")
        }
    }
    private fun stopClient() {
        try {
            client?.stopLocation()
        } catch (e: Exception) {
            throw RuntimeException("Failed to stop Amap location: ${e.message}")
        }
    }
    /**
     * stopLocation runs first so the flag and listener are cleared before the client is released
     * and dropped.
     */
    override fun destroy() {
        stopLocation()
        client?.onDestroy()
        client = null
    }

    override fun getLastLocation(): LocationInfo? {
        return lastLocation
    }

    override fun getLocationFlow(): Flow<LocationInfo> {
        return LocationFixFlow(ReadonlyLocationFlow(locationFlow), 0)
    }

    override fun startLocation(interval: Long?, listener: LocationListener) {
        // A second start stops the running client and drops the old listener before the new one is
        // stored.
        if (started) {
            stopLocation()
        }
        Log.d(TAG, "startLocation: ")
        this.listener = listener
        started = true
        try {
            initClient(interval)
            startClient()
        } catch (e: Exception) {
            val errorMessage = "Failed to start location: ${e.message}"
            // Start failures are only logged; the caller gets no callback and started remains
            // true.
            Log.e((listener as FragmentLocationListener).fragment.logTag, "onLocationFailed: $errorMessage")
        }
    }


    override fun stopLocation() {
        if (!started) return
        try {
            stopClient()
        } catch (e: Exception) {
            // Ignore errors during stop
        }finally {
            // The finally block resets state even when stopping throws, and stop errors are
            // swallowed.
            started = false
            listener = null
        }
    }
    private fun startClient() {
        try {
            client?.startLocation()
            client?.setLocationListener { amapLocation ->
                onLocationChanged(amapLocation)
            }
        } catch (e: Exception) {
            throw RuntimeException("Failed to start Amap location: ${e.message}")
        }
    }
    private fun onLocationChanged(amapLocation: AMapLocation?) {
        amapLocation?.let {
            // An AMap error code of 0 means a valid fix; any other code goes to the logging branch
            // below.
            if (it.errorCode == 0) {
                logDebugWithTag(TAG, "setLocationListener 定位成功: ${it.toStr()} ")
                // Null address fields become empty strings, so LocationInfo always gets non-null
                // text.
                val locationInfo = LocationInfo(
                    it.latitude,
                    it.longitude,
                    it.accuracy,
                    it.altitude,
                    it.speed,
                    it.bearing,
                    it.time,
                    it.address ?: "",
                    it.city ?: "",
                    it.province ?: "",
                    it.country ?: ""
                )
                lastLocation = locationInfo
                locationFlow.value = locationInfo
                listener?.let { current ->
                    val fragment = (current as FragmentLocationListener).fragment
                    val cityView = fragment.binding!!.tvCity
                    val city = locationInfo.city
                    cityView.text = city
                    // Only latitude and longitude are copied into this Location, which has an
                    // empty provider name.
                    val location = Location("")
                    val latitude = locationInfo.latitude
                    location.latitude = latitude
                    val longitude = locationInfo.longitude
                    location.longitude = longitude
                    // The value joins city, latitude and longitude with underscores, e.g. city
                    // "A", 30.5 and 120.1 give "A_30.5_120.1".
                    PrefsUtil.putString("city_home", city + "_" + latitude + "_" + longitude)
                    fragment.viewModel.setLongitueLatitude(location)
                }
            } else {
                logDebugWithTag(TAG, "setLocationListener 定位失败: ${it.errorCode} ")
                listener?.let { current ->
                    val errorInfo: String = it.errorInfo
                    Log.e((current as FragmentLocationListener).fragment.logTag, "onLocationFailed: $errorInfo")
                }
            }
        }
    }

    private fun applyOptions(interval: Long?, timeout: Long) {
        try {
            val options = AMapLocationClientOption().apply {
                httpTimeOut = timeout
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                // A null or zero interval asks for a single fix; for example, 5000 instead repeats
                // the fix every 5000 ms.
                if (interval == null || interval == 0L ) {
                    isOnceLocation = true
                }else{
                    this.interval = interval
                }
                isNeedAddress = true
            }
            client?.setLocationOption(options)
        } catch (e: Exception) {
            throw RuntimeException("Failed to set Amap location params: ${e.message}")
        }
    }

    /**
     * True from startLocation until stopLocation or destroy.
     */
    override fun isLocationStarted()  = started
}
