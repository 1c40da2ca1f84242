/*
 * Logs each connectivity event that ConnectivityManager reports to this callback once it is
 * registered, then defers to NetworkMonitor for the actual state.
 */
package app.monitor

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.logDebug
import monitor.NetworkMonitor

/**
 * Every event ends in NetworkMonitor.checkNetworkState(), so state is re-read instead of being taken
 * from the event's arguments.
 */
class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        logDebug("网络连接可用: $network")
        NetworkMonitor.checkNetworkState()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        logDebug("网络连接断开: $network")
        NetworkMonitor.checkNetworkState()
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // Wi-Fi is checked first, so a network that reports both Wi-Fi and cellular transports is
        // logged as 1. Cellular alone gives 2 and anything else gives 0. The value is only used in
        // the log line.
        val type = if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            1
        } else {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) 2 else 0
        }
        logDebug(
            ("网络类型变化: " + type + ", 网络: " + network)
        )
        NetworkMonitor.checkNetworkState()
    }

    /**
     * The platform calls this for network requests that found no network. It triggers the same
     * re-check as the other events.
     */
    override fun onUnavailable() {
        super.onUnavailable()
        logDebug("网络不可用")
        NetworkMonitor.checkNetworkState()
    }
}
