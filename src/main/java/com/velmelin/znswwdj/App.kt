/*
 * Sets up process-wide services at application start. A one-time block guarded by
 * componentsInitialized fills shared singletons in dependency order: context, preferences, MMKV,
 * logging, network monitor, API service, analytics pre-init and ads. It then sets the flag. The
 * privacy check, the network client registration and the two app_foreground and app_background
 * observers sit outside the guard and run on every onCreate.
 */
package com.velmelin.znswwdj

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import androidx.room.AppStateLogger
import androidx.room.BaseUrlProvider
import androidx.room.ForegroundSplashLauncher
import com.dream.baselib.base.BaseApplication
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.ActionObserver
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.HomeEventHandler
import com.dream.baselib.utils.MmkvSettings
import com.dream.common.AdCallback
import com.dream.common.adn.AdManager
import com.dream.common.api.ApiService
import com.dream.common.manager.ApiServiceHolder
import com.dream.common.privacy.PrivacyManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.componentsInitialized
import kotlinx.coroutines.logDebug
import kotlinx.coroutines.logEnabled
import app.monitor.ActivityLifecycleTracker
import monitor.NetworkMonitor
import app.monitor.NetworkStateCallback
import storage.SpUtil
import common.AppUtils

class App: BaseApplication() {
    companion object{
        const val DEFAULT_FLAG = 0
    }
    override fun onCreate() {
        super.onCreate()
        val gdtFlag = resources.getBoolean(R.bool.gdtFlag)
        // Copies the resource flag into a shared top-level variable; NetworkClient.init below
        // reads it back from there, so this assignment must come first.
        kotlinx.coroutines.gdtFlag = gdtFlag
        val version = resources.getString(R.string.version)
        Log.i("ConfigInit", "commonlib-version: $version"+ " debug:$gdtFlag")
        // One-time initialization of the common components
        if (!componentsInitialized) {
            AppContextHolder.app = this
            SpUtil.preferences = getSharedPreferences("sp_preferences", Context.MODE_PRIVATE)
            logDebug("SpUtil初始化完成")
            if (MmkvSettings.mmkv == null) {
                MMKV.initialize(this)
                MmkvSettings.mmkv = MMKV.defaultMMKV()
            }
            Logger.addLogAdapter(AndroidLogAdapter())
            // File logging is added only when gdtFlag is true; the same flag also drives
            // logEnabled and the analytics SDK's logging.
            if (gdtFlag) Logger.addLogAdapter(DiskLogAdapter())
            logEnabled = gdtFlag

            HomeEventHandler.setHandler(HomeEventHandler.instance())

            NetworkMonitor.connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            NetworkMonitor.networkCallback = NetworkStateCallback()
            // Only networks that offer internet and have passed validation are reported to the
            // callback.
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build()
            NetworkMonitor.connectivityManager?.registerNetworkCallback(request, NetworkMonitor.networkCallback!!)
            // Reads the current state right away so networkAvailable holds a value before any
            // callback fires.
            NetworkMonitor.checkNetworkState()
            logDebug("NetworkManager初始化完成，网络状态: " + NetworkMonitor.networkAvailable.get())

            registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
            logDebug("AppManager初始化完成")

            NetworkClient.init(kotlinx.coroutines.gdtFlag, BaseUrlProvider(3))
            // Depends on NetworkClient.init having run just above, since the API service is
            // created from the Retrofit instance it configures.
            ApiServiceHolder.apiService = NetworkClient.getRetrofit().create(ApiService::class.java)
            AppContextHolder.launchTask(false, AdCallback(null), 3)

            UMConfigure.setLogEnabled(gdtFlag)
            UMConfigure.preInit(this, AppUtils.getMetaData(this, "UMENG_KEY"), AppUtils.getUmengChannel(this))


            val adManager = AdManager
            adManager.createAdvertiser()
            adManager.preInit(this)

            // Set last, so if any step above throws, the flag stays false and the whole block runs
            // again on the next onCreate.
            componentsInitialized = true
        }
        PrivacyManager.checkPrivacyAgreement(null, AppStateLogger(11))
        NetworkClient.register(gdtFlag, "today","http://v.juhe.cn/")

        val onForeground = ForegroundSplashLauncher(this, 5)
        val onBackground = AppStateLogger(12)

        // observeForever has no lifecycle owner, so these observers stay registered for the life
        // of the process and are added again each time onCreate runs.
        LiveEventBus.get<Any>("app_foreground").observeForever(ActionObserver(onForeground, DEFAULT_FLAG))
        LiveEventBus.get<Any>("app_background").observeForever(ActionObserver(onBackground, 1))

    }

}
