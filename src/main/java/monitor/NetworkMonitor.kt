/*
 * networkAvailable holds the answer of the last checkNetworkState call in an AtomicBoolean, so any
 * thread can read it.
 */
package monitor

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Whether the device has a validated internet connection, re-read from the ConnectivityManager on
 * each check.
 */
object NetworkMonitor {
    var connectivityManager: ConnectivityManager? = null
    var networkCallback: ConnectivityManager.NetworkCallback? = null
    val networkAvailable = AtomicBoolean(false)

    fun checkNetworkState() {
        val manager = connectivityManager
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
        // Only the internet capability is tested; a null manager or absent capabilities leave the
        // value false.
        networkAvailable.set(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
    }
}
