package com.dream.common.privacy

/**
 * The common-SDK start-up step handed to AppContextHolder.commonSdksInit once consent is given:
 * sets up the AMap navigation manager the location job uses.
 */
class SdkCallback(arg: Any?) : () -> Unit {
    override fun invoke() {
        PrivacyManager.initAmapNavigation()
    }
}
