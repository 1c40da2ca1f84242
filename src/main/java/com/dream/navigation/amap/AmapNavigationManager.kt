/*
 * Prepares the AMap location SDK and holds the single location service built on it. init sets the
 * privacy consent flags and the API key from the config, then constructs an AmapLocationService.
 * getLocationService throws until that construction has succeeded, and destroy releases the
 * service. The map, search, navigation and help-map getters all return null.
 */
package com.dream.navigation.amap

import android.content.Context
import android.util.Log
import com.amap.api.location.AMapLocationClient
import app.location.MapService
import app.location.NavigationService
import app.location.LocationService
import app.location.SearchService
import app.location.HelpMapService
import kotlinx.coroutines.logErrorWithTag
import location2.AmapLocationService
import location.LocationConfig

class AmapNavigationManager{
    val TAG = "AmapNavigationManager"
    var navigation: AmapLocationService? = null
    fun initAmapSdk(context: Context,config: LocationConfig) {
        try {
            // 设置隐私政策同意
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)
            
            // 设置API Key
            AMapLocationClient.setApiKey(config.apiKey)

            Log.d(TAG, "initAmapSDK: ")
        } catch (e: Exception) {
            // SDK setup failures are rethrown, so they propagate out of init to its caller.
            // Service construction failures, by contrast, are only logged.
            throw RuntimeException("Failed to initialize Amap SDK: ${e.message}")
        }
    }

    fun destroy() {
        // This does nothing when no service was built. navigation is not cleared here.
        navigation?.destroy()
    }


    fun getLocationService(): LocationService {
        return navigation ?: throw IllegalStateException("NavigationManager not initialized")
    }

    fun getMapService(): MapService? {
        return null
    }

    fun getSearchService(): SearchService? {
        return null
    }

    fun getNavigationService(): NavigationService? {
        return null
    }

    fun getHelpMapService(): HelpMapService? {
        return null
    }

    fun init(context: Context,config: LocationConfig) {
        Log.d(TAG, "init: ------------------------------")
        initAmapSdk(context,config)
        try {
            navigation = AmapLocationService(context,config)
        } catch (e: Throwable) {
            logErrorWithTag(TAG, "AmapNavigationManager: ${e} ")
        }
    }
}
