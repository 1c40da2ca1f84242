// Stand-in for the AMap location SDK (see AMapLocationClient): the fix callback.
package com.amap.api.location

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation)
}
