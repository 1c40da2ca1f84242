/*
 * Gates SDK startup on a stored privacy-consent flag and opens the agreement pages.
 * checkPrivacyAgreement reads the flag. If it is set, it runs initSdks and then the callback. If
 * not, it shows a PrivacyXPopup that cannot be dismissed and hands the callback to it. initSdks
 * first works out whether this is the main process. It then sets up the attribution logger, which
 * needs an activity and AD_SPARK metadata, and the common SDKs; each part is guarded by its own
 * flag. policyLinks is read when the object first loads and supplies the URLs that both open
 * methods pass to WebActivity.
 */
package com.dream.common.privacy

import applog.AppLogger
import applog.HomeFactoryProducer

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils

import adspark.AdSparkManager

import com.bytedance.applog.attribution.AttributionHelper
import com.bytedance.bdtracker.r
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.DeviceUtils
import com.dream.baselib.utils.MmkvSettings
import com.dream.common.adn.AdManager
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.broadcast.RiskReceiver
import com.dream.common.manager.AppDataObserver
import com.dream.common.manager.AttributionLinkListener
import com.dream.common.ui.activity.WebActivity
import com.umeng.commonsdk.UMConfigure

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

import kotlinx.coroutines.gdtFlag
import kotlinx.coroutines.getPolicyLinks
import kotlinx.coroutines.logDebug
import kotlinx.coroutines.logDebugWithTag
import kotlinx.coroutines.logErrorWithTag
import kotlinx.coroutines.logErrorWithThrowable
import kotlinx.coroutines.logWarnWithTag

import channel.ChannelInfo
import location.LocationConfig
import app.ui.UiHelper
import common.AppUtils as ReflectionBridge

/**
 * 隐私协议管理类
 * 
 * 负责管理应用的隐私协议同意状态和相关功能
 * 包括协议展示、同意状态保存、协议链接跳转等功能
 */
object PrivacyManager {
    
    /**
     * 设置用户已经同意隐私协议
     * 
     * @param agreed 是否同意隐私协议
     */
    fun setPrivacyAgreed(agreed: Boolean) {
        // Stored under the same key that checkPrivacyAgreement reads; this method only persists
        // the flag and logs it, and starts no SDK.
        MmkvSettings.saveBoolean(agreed, "privacy_agreed")
        logDebug("隐私协议同意状态: $agreed")
    }
    
    /** 公共SDK是否已初始化 */
    var commonSdkInited = false
    
    /**
     * 检查隐私协议同意状态
     * 
     * @param activity 当前Activity，用于显示协议对话框
     * @param onAgree 用户同意后的回调
     * 
     * 检查用户是否已同意隐私协议，如果未同意则显示协议对话框
     * 根据用户选择执行相应的操作
     */
    fun checkPrivacyAgreement(activity: Activity?, onAgree: () -> Unit) {
        // A missing key defaults to false, so a first launch takes the dialog branch.
        if (MmkvSettings.getBoolean("privacy_agreed", false)) {
            // initSdks runs before onAgree, so work in the callback follows the SDK setup attempt.
            initSdks(activity)
            onAgree()
        } else {
            // With no prior consent and a null activity nothing happens: neither the dialog nor
            // onAgree runs.
            activity?.let {
                val popupBuilder = UiHelper(it)
                    .apply {
                        // 设置弹窗在触摸外部时不自动关闭
                        popupInfo.dismissOnTouchOutside = false
                        // 设置弹窗在按返回键时不自动关闭
                        popupInfo.dismissOnBackPressed = false
                        // 设置弹窗不显示阴影背景
                        popupInfo.hasShadowBg = false
                    }
                // onAgree is handed to the popup unchanged, so this branch does not call initSdks
                // itself.
                val popupView = PrivacyXPopup(
                        it,
                        onAgree
                    )
                // The settings built above reach the popup only through this assignment, so it
                // must come before show().
                popupView.popupInfo = popupBuilder.popupInfo
                popupView.show()
            }
        }
    }

    
    /**
     * 打开用户协议
     * 
     * @param context Activity上下文
     * 
     */
    fun openUserAgreement(context: Activity) {
        try {
            // With no links loaded, the URL falls back to an empty string, and WebActivity is
            // still started with the title extra.
            val userAgreementUrl = policyLinks?.userAgreement ?: ""
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("url", userAgreementUrl)
                putExtra("title", "用户协议")
            }
            // Any exception from building or starting the intent is logged and swallowed, so the
            // caller is not interrupted.
            context.startActivity(intent)
        } catch (e: Exception) {
            logErrorWithThrowable("打开用户协议失败", e)
        }
    }

    /**
     * 打开隐私政策
     * 
     * @param context Activity上下文
     * 
     */
    fun openPrivacyPolicy(context: Activity) {
        try {
            // Same fallback as openUserAgreement: null policyLinks gives an empty url extra.
            val privacyPolicyUrl = policyLinks?.privacyPolicy ?: ""
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("url", privacyPolicyUrl)
                putExtra("title", "隐私政策")
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            logErrorWithThrowable("打开隐私政策失败", e)
        }
    }

    // 使用高德key初始化导航管理器
    fun initAmapNavigation() {
        // An empty key skips setup entirely and leaves any existing navigation manager untouched.
        val amapKey = AdManager.queryExtInfo("amap_key")
        if (amapKey.isNotEmpty()) {
            try {
                //定义LocationConfig对象
                val config: LocationConfig = LocationConfig(amapKey)
                val con = AppContextHolder.getContext()
                // 使用ReflectionBridge管理导航管理器
                var navigationManager = ReflectionBridge.navigationManager
                // A stored manager is reused. Otherwise the two class names are checked in order,
                // and the first one present is created and stored in ReflectionBridge.
                if (navigationManager == null) {
                    // 尝试初始化高德导航管理器
                    if (ReflectionBridge.isClassAvailable("com.dream.navigation.amap.AmapNavigationManager")) {
                        navigationManager = ReflectionBridge.createAmapNavigationManager(con, config)
                        ReflectionBridge.navigationManager = navigationManager
                    } else if (ReflectionBridge.isClassAvailable("com.dream.navigation.huawei.HuaweiNavigationManager")) {
                        // 如果高德导航不可用，尝试使用华为导航
                        navigationManager = ReflectionBridge.createNavigationManager(con, config)
                        ReflectionBridge.navigationManager = navigationManager
                    }
                }
                
                // 验证导航管理器是否成功初始化
                if (navigationManager != null) {
                    // Reached when a manager exists; the else branch covers the case where neither
                    // class was found or creation returned null, and logs only a warning.
                    logDebugWithTag("MyApplication", "导航管理器初始化成功")
                } else {
                    logWarnWithTag("MyApplication", "导航管理器初始化失败")
                }
            } catch (e: Exception) {
                // Only the exception message is logged, not the stack trace.
                logErrorWithTag(
                    "MyApplication",
                    "初始化导航管理器时发生异常: ${e.message}"
                )
            }
        }
    }

    /** 仅在主进程中初始化巨量转化和公共SDK */
    fun initSdks(activity: Activity?) {
        val context = AppContextHolder.getContext()
        // Stays false unless one of the checks below proves this is the main process, so a failed
        // check skips both SDK blocks.
        var isMainProcess = false
        try {
            // 首选方案
            val myPid = android.os.Process.myPid()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            activityManager?.let { am ->
                am.runningAppProcesses?.let { processes ->
                    val packageName: String = context.packageName
                    // The package's declared processName is compared with the name the system
                    // reports for this pid; if runningAppProcesses is null, the flag stays false
                    // and no fallback runs.
                    val appInfo = context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                    val processName = appInfo.processName
                    
                    logDebugWithTag("AppUtils",
                        "isMainProcess:  ${processes.map { it.processName }}  " +
                        "${processes.map { it.pid }}   ${processName} ${myPid}")
                    
                    // Example: this pid listed as com.example:remote while processName is
                    // com.example gives false.
                    isMainProcess = processes.any { process ->
                        process.pid == myPid && processName == process.processName
                    }
                    
                    logDebugWithTag("AppUtils", "isMainProcess: $isMainProcess ")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 备选方案
            val processName = try {
                val pid = android.os.Process.myPid()
                // Fallback reads this process's name from /proc. The trim strips NUL and
                // whitespace from both ends of the first line.
                val reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
                reader.use { it.readLine()?.trim { ch -> ch <= ' ' } }
            } catch (ioException: IOException) {
                ioException.printStackTrace()
                null
            }
            
            val packageName: String = context.packageName
            logDebugWithTag("AppUtils", "isMainProcessLow: $processName ")
            // Only an exact match with the package name counts as main; a null name from a failed
            // read gives false.
            isMainProcess = (packageName == processName)
        }
        
        logDebugWithTag("PrivacyManager", "agreePrivacyInit: $isMainProcess ")
        // The attribution block also needs a non-null activity, which is passed on to the logger's
        // init.
        if (activity != null && isMainProcess) {
            // One flag drives both the instance's and the config's encrypt-and-compress setting.
            val openSdkAd = gdtFlag
            val ctx = AppContextHolder.getContext()
            val adSparkId = ReflectionBridge.getMetaData(ctx, "AD_SPARK")
            //巨量转化初始化
            if (!AdSparkManager.inited && adSparkId.isNotEmpty()) {
                // Reached only when AD_SPARK metadata is non-empty and no earlier call finished
                // this block; inited is set at its end.
                logDebugWithTag("AdSparkManager", "init:  adSparkId:$adSparkId")
                val channel = ReflectionBridge.getUmengChannel(AppContextHolder.getContext())
                val config = HomeFactoryProducer(adSparkId, channel)
                config.channelProvider = ChannelInfo.DEFAULT
                // 设置合规
                val appLogInstance = AppLogger.instance
                appLogInstance.setEncryptAndCompress(openSdkAd)
                config.isEncryptAndCompress = openSdkAd
                // 获取选量广告唤起信息
                appLogInstance.setALinkListener(AttributionLinkListener())
                appLogInstance.addDataObserver(AppDataObserver())
                config.autoTrack = true
                config.isLogEnable = false
                config.isPullAppLaunchEnable = true
                AttributionHelper.init()
                
                val initContext = AppContextHolder.getContext()
                // 默认AppLog实例只允许初始化一次
                synchronized(AppLogger::class.java) {
                    // Under the class lock, the default instance is set up only when this check on
                    // AppLogger.initialized returns false. The flag is set before init, so
                    // concurrent callers cannot both run it.
                    if (!r.a(AppLogger.initialized,
                            "Default AppLog is initialized, please create another instance by `new AppLogInstance()`")) {
                        AppLogger.initialized = true
                        // An unset dbName defaults to applog_stats.
                        if (TextUtils.isEmpty(config.dbName) && !TextUtils.isEmpty("applog_stats")) {
                            config.dbName = "applog_stats"
                        }
                        appLogInstance.init(initContext, config, activity)
                    }
                }
                // These run after the locked block whether or not it ran init.
                appLogInstance.setHeaderInfo("csj_attribution", 1)
                config.isEnableHeaderInfo = false
                // Set even when the locked init was skipped, so this block is not retried.
                AdSparkManager.inited = true
            }
        }
        //公共SDK初始化
        if (!commonSdkInited && isMainProcess) {
            // Unlike the attribution block, this needs no activity, so the common SDKs start in
            // the main process even with a null activity.
            val context = AppContextHolder.getContext()
            // An explicit broadcast to the app's own RiskReceiver, sent before the analytics init.
            val receiver = Intent(context, RiskReceiver::class.java)
            AppContextHolder.getContext().sendBroadcast(receiver)
            // Skipped when DeviceUtils reports it already initialised. The key comes from
            // UMENG_KEY metadata and the channel from ReflectionBridge.
            if (!DeviceUtils.isUmengInited()) {
                UMConfigure.init(
                    context, ReflectionBridge.getMetaData(AppContextHolder.getContext(), "UMENG_KEY"),
                    ReflectionBridge.getUmengChannel(AppContextHolder.getContext()),
                    UMConfigure.DEVICE_TYPE_PHONE, ""
                )
            }
            // Runs before commonSdkInited is set, so an exception here leaves the flag false and a
            // later call retries this whole block.
            AppContextHolder.commonSdksInit(false, SdkCallback(null), 3)
            commonSdkInited = true
        }
    }

    /** 策略链接，包含用户协议和隐私政策链接 */
    var policyLinks: PolicyLinksResponse? = getPolicyLinks()
}
