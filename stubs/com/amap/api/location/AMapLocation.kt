// Stand-in for the AMap location SDK (see AMapLocationClient): a platform position with the place
// named for it and an error code (0 = a fix).
package com.amap.api.location

import android.location.Location

class AMapLocation(location: Location) : Location(location) {
    var errorCode = 0
    var errorInfo = "success"
    var address: String? = null
    var city: String? = null
    var province: String? = null
    var country: String? = null

    fun toStr(): String =
        "latitude=$latitude#longitude=$longitude#province=$province#city=$city#address=$address#country=$country#errorCode=$errorCode#errorInfo=$errorInfo"
}
