/*
 * Start-up step whose constructor argument is not kept; each invoke calls
 * PrivacyManager.initAmapNavigation.
 */
package com.dream.common.privacy

/**
 * The common-SDK start-up step handed to AppContextHolder.commonSdksInit once consent is given:
 * sets up the AMap navigation manager that location lookups use.
 */
class SdkCallback(arg: Any?) : () -> Unit {
    override fun invoke() {
        PrivacyManager.initAmapNavigation()
    }
}
