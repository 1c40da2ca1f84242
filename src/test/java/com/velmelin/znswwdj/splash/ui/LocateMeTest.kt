/*
 * Checks the home tab's location button. ShanghaiGeocoder replaces the platform Geocoder's
 * getFromLocation for this class through Robolectric's shadows and answers Shanghai whatever the
 * coordinates are. The first test grants location permissions and sets a GPS fix, then expects the
 * city name, the saved city_home entry and the backend weather for those coordinates. The second
 * denies the permission request and expects the settings hint on the next tap.
 */
package com.velmelin.znswwdj.splash.ui

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonParser
import com.velmelin.znswwdj.AppTest
import com.velmelin.znswwdj.R
import com.velmelin.znswwdj.splash.HomeActivity
import crypto.CryptoUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import prefs.PrefsUtils
import java.net.URL
import java.util.Locale

/** The platform geocoder as a device answers it for the test's position. */
@Implements(Geocoder::class)
class ShanghaiGeocoder {
    /**
     * Ignores all its arguments, including maxResults, and returns one address with locality,
     * admin area and country set.
     */
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { locality = "上海市"; adminArea = "上海市"; countryName = "中国" })
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShanghaiGeocoder::class])
class LocateMeTest : AppTest() {

    private fun HomeActivity.home(): HomeFragment =
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomeFragment

    private fun decrypt(d: String, i: String) = CryptoUtils.decrypt(d, CryptoUtils.getKey(), i)

    @Test
    fun theLocationButtonShowsTheCityAndFetchesItsWeather() {
        server.BackendServer.start(18080)
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted up front, so the button goes straight to the location
        // lookup without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.23; longitude = 121.47; time = System.currentTimeMillis() }
        )
        val home = launchHome().home()

        home.binding.bntLocation.performClick()
        waitFor { home.binding.tvCity.text.toString() == "上海市" }
        // Saved as name_latitude_longitude, the same form HomeWeatherTest writes by hand.
        assertEquals("上海市_31.23_121.47", PrefsUtils.getString("city_home", ""))
        val answer = JsonParser.parseString(
            URL("http://127.0.0.1:18080/app-centre/app/weather/v1/daily?x=121.47&y=31.23&dailysteps=2").readText()
        ).asJsonObject["data"].asJsonObject
        val shanghai = decrypt(answer["d"].asString, answer["i"].asString)
        // Compared after decryption, so only the weather content has to match.
        waitFor { home.viewModel._weatherDay.value?.let { decrypt(it.d, it.i) } == shanghai }
    }

    @Test
    fun onceRefusedForGoodTheButtonOffersTheSettingsPage() {
        // No server is started, because this test needs no weather.
        val activity = launchHome()
        val home = activity.home()

        home.binding.bntLocation.performClick()
        // The request the button made; its code and permissions are fed back with every result set
        // to -1, which is PackageManager.PERMISSION_DENIED.
        val request = shadowOf(activity).lastRequestedPermission
        // Denied while the system has no rationale to show: it will not ask again.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 }
        )

        home.binding.bntLocation.performClick()
        waitFor { activity.findViewById<TextView>(R.id.tv_permission_tip) != null }
        val appName = activity.packageManager.getApplicationLabel(activity.applicationInfo)
        assertEquals("请前往设置-应用-$appName-权限管理，开启权限", activity.findViewById<TextView>(R.id.tv_permission_tip).text.toString())
        activity.findViewById<TextView>(R.id.tv_permission_settings).performClick()
        // The settings button must start the app-details settings screen.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).nextStartedActivity.action)
    }
}
