// Stand-in for the AdSpark (巨量转化) SDK state (the SDK is refused here): whether it was started.
package adspark

object AdSparkManager {
    var inited = false
}
