/*
 * Handles a location permission result for HomeFragment by saving the isLocation flag and then
 * starting location updates through the fragment's location service.
 */
package com.velmelin.znswwdj.splash.ui

import android.util.Log

import com.dream.baselib.utils.PreferenceUtils

class LocationPermissionCallback(@JvmField val fragment: HomeFragment) : (List<String>, Boolean) -> Unit {
    override fun invoke(
        list: List<String>,
        userCheck: Boolean
    ) {
        fragment.run {
            // Runs when userCheck is true or the list has at least one entry; false with an empty
            // list does nothing.
            if (userCheck || list.size >= 1) {
                //保存定位权限授权状态
                PreferenceUtils.put(true, "isLocation")
                Log.e(TAG, "startLocationUpdates: -----------------------------------------------")
                // Nothing starts if locationService is null, although the flag is already saved.
                locationService?.run {
                    startLocation(
                        null,
                        FragmentLocationListener(fragment)
                    )
                }
            }
        }
    }
}
