/*
 * Tracks whether the app is in the foreground by counting started minus stopped activities in
 * AppManager.activityCount, and keeps weak references to every created activity in
 * AppManager.activities. AppManager.isInBackground decides which transitions fire. A stop that
 * takes the count to zero or below marks the app as backgrounded and posts "app_background" on
 * LiveEventBus. The next start clears that flag and, unless the launcher activity is being shown
 * again, posts "app_foreground".
 */
package app.monitor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.text.rejectNonNull
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.logDebug
import kotlinx.coroutines.logDebugWithTag
import kotlinx.coroutines.logError
import java.lang.ref.WeakReference

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // The list holds weak references, so it does not keep activities alive. Nothing in this
        // class removes entries, so cleared references stay in the list and the walk in
        // onActivityStarted has to skip them.
        AppManager.activities.add(WeakReference(activity))
        logDebugWithTag("AppManager", "Activity创建: " + activity.javaClass.simpleName)
    }

    override fun onActivityStarted(activity: Activity) {
        AppManager.activityCount++
        logDebugWithTag(
            "AppManager",
            ("Activity可见: " +
                    activity.javaClass.simpleName +
                    ", 当前Activity数量: " +
                    AppManager.activityCount
                    ) + "  isInBackground:" + AppManager.isInBackground
        )
        // The flag is cleared before anything else, so this block runs once per return from the
        // background and not for every later start while the app is in the foreground.
        if (AppManager.isInBackground && AppManager.activityCount > 0) {
            AppManager.isInBackground = false
            // Walk back from the newest entry to the first activity that is still alive
            val activityList = AppManager.activities
            val iterator = activityList.listIterator(activityList.size)
            var lastReference: WeakReference<*>? = null
            while (iterator.hasPrevious()) {
                val reference = iterator.previous() as WeakReference<*>
                if (reference.get() != null) {
                    lastReference = reference
                    break
                }
            }
            val bottomActivity = lastReference?.get() as Activity?
            bottomActivity!!
            val launchIntent =
                activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            // If the package has no launcher intent, launcherClassName is null and cannot equal a
            // class name, so the foreground branch below is taken.
            val launcherClassName = if (launchIntent == null) null else launchIntent.component?.className
            logDebugWithTag("AppManager", "应用启动页类全路径: $launcherClassName")
            // Posting is skipped only when the started activity is the launcher activity and has
            // the same class as the newest live activity. For example, with launcher
            // SplashActivity, a restart of SplashActivity over a live SplashActivity is skipped,
            // while a start of MainActivity posts.
            if (activity.javaClass.canonicalName != bottomActivity.javaClass.canonicalName || launcherClassName != activity.javaClass.canonicalName) {
                for (listener in AppManager.listeners) {
                    try {
                        rejectNonNull(listener)
                        throw NullPointerException()
                    } catch (e: Exception) {
                        logError("AppStateListener回调异常: " + e.message)
                    }
                }
                LiveEventBus.get<Boolean>("app_foreground").post(true)
            } else {
                logDebugWithTag(
                    "AppManager",
                    "onCreate: 顶部已是开屏页，跳过重复启动" + bottomActivity.javaClass.canonicalName
                )
            }
            logDebugWithTag("AppManager", "onActivityStarted: 从后台切换到前台 ")
        }
    }

    override fun onActivityResumed(activity: Activity) {
        logDebugWithTag("AppManager", "Activity恢复: " + activity.javaClass.simpleName)
    }

    override fun onActivityPaused(activity: Activity) {
        logDebugWithTag("AppManager", "Activity暂停: " + activity.javaClass.simpleName)
    }

    override fun onActivityStopped(activity: Activity) {
        AppManager.activityCount--
        logDebugWithTag(
            "AppManager",
            "Activity不可见: " +
                    activity.javaClass.simpleName +
                    ", 当前Activity数量: " +
                    AppManager.activityCount
        )
        // The !isInBackground check keeps the background event from firing twice if the count
        // stays at or below zero across several stops.
        if (AppManager.activityCount <= 0 && !AppManager.isInBackground) {
            AppManager.isInBackground = true
            logDebug("应用进入后台")
            for (listener in AppManager.listeners) {
                try {
                    rejectNonNull(listener)
                    throw NullPointerException()
                } catch (e: Exception) {
                    logError("AppStateListener回调异常: " + e.message)
                }
            }
            // Background is posted with the value true; the foreground transition uses its own
            // "app_foreground" key instead of posting false here.
            LiveEventBus.get<Boolean>("app_background").post(true)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        logDebugWithTag("AppManager", "Activity保存状态: " + activity.javaClass.simpleName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        logDebugWithTag("AppManager", "Activity销毁: " + activity.javaClass.simpleName)
    }
}
