// Stand-in for the AMap location SDK (see AMapLocationClient): the client's options.
package com.amap.api.location

class AMapLocationClientOption {
    var httpTimeOut = 30_000L
    var locationMode = AMapLocationMode.Hight_Accuracy
    var isOnceLocation = false
    var interval = 2_000L
    var isNeedAddress = true

    enum class AMapLocationMode { Hight_Accuracy }
}
