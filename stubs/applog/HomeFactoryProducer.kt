// Stand-in for ByteDance AppLog's init config (the SDK is refused here): the settings AppLogger.init
// is given.
package applog

import channel.ChannelInfo

class HomeFactoryProducer(val appId: String, val channel: String) {
    var channelProvider = ChannelInfo.DEFAULT
    var isEncryptAndCompress = false
    var autoTrack = false
    var isLogEnable = false
    var isPullAppLaunchEnable = false
    var isEnableHeaderInfo = false
    var dbName: String? = null
}
