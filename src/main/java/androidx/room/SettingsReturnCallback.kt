/*
 * Forwards the settings result to the location permission callback as an empty list together with
 * the granted flag.
 */
package androidx.room

import com.velmelin.znswwdj.splash.ui.LocationPermissionCallback

/**
 * Back from the settings page: once the location permission is granted there, location starts.
 */
class SettingsReturnCallback(private val callback: LocationPermissionCallback, private val id: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        callback(emptyList(), granted)
    }
}
