/*
 * Static helpers for an Android app, plus two abstract hooks that subclasses implement. The
 * helpers cache the process name, lazily start one shared background HandlerThread and its
 * Handler, and read manifest meta-data, version info, a USB system property and BuildConfig by
 * reflection. They also write memory snapshots into caller-supplied JSONObjects, create objects by
 * class name to pick a navigation manager with a fallback, and post toasts to the main handler.
 * The last helper sends one HTTP POST and turns the reply into bytes. All shared state lives in
 * public companion fields, and only the thread setup is synchronized.
 */
package common

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Debug
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.widget.Toast
import bridge.NavigationBridge
import com.dream.baselib.utils.AppContextHolder
import com.dream.navigation.amap.AmapNavigationManager
import selsaRia.DeviceUtils
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.logDebugWithTag
import kotlinx.coroutines.logErrorWithTag
import location.LocationConfig
import com.dream.baselib.utils.HomeEventHandler
import com.dream.baselib.utils.UsbStateEvent
import org.json.JSONException
import org.json.JSONObject

abstract class AppUtils {

    companion object {
        @JvmField
        var toast: Toast? = null

        @JvmField
        var cachedProcessName: String? = null

        /**
         * Any Throwable from the lookup is swallowed and the getter returns "". A lookup that
         * yields "" is not cached, because isEmpty treats it as missing, so it is retried on every
         * read.
         */
        @JvmStatic
        val processName: String
            get() {
                if (!TextUtils.isEmpty(cachedProcessName)) {
                    return cachedProcessName!!
                }
                try {
                    cachedProcessName = DeviceUtils.getProcessName()
                } catch (e: Throwable) {
                }
                val procName = cachedProcessName
                return if (procName == null) "" else procName
            }

        @Volatile
        @JvmField
        var defaultThread: HandlerThread? = null

        @Volatile
        @JvmField
        var defaultHandler: Handler? = null

        @JvmStatic
        fun ensureDefaultThread(): HandlerThread? {
            if (defaultHandler == null) {
                synchronized(AppUtils::class.java) {
                    if (defaultThread == null) {
                        defaultThread = HandlerThread("default_npth_thread")
                        // start() must come before looper. HandlerThread.getLooper waits for the
                        // started thread to prepare its Looper, so the Handler below always gets a
                        // live looper.
                        defaultThread!!.start()
                        defaultHandler = Handler(defaultThread!!.looper)
                    }
                }
            }
            return defaultThread
        }

        @JvmStatic
        fun getDefaultHandler(): Handler? {
            // Creates the thread on first use, so callers can post work here without calling
            // ensureDefaultThread first.
            if (defaultHandler == null) {
                ensureDefaultThread()
            }
            return defaultHandler
        }

        /**
         * 从AndroidManifest.xml的meta-data 字段中 获取到对应字段的value
         *
         * @param context Context
         * @param name    子元素meta-data的name
         * @return 对应字段的value
         */
        @JvmStatic
        fun getMetaData(context: Context, name: String): String {
            var meataValue = ""
            try {
                // Without the GET_META_DATA flag, ApplicationInfo.metaData is not filled in and
                // every lookup would return "".
                val info = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
                val bundle = info.metaData
                // A missing meta-data bundle, an absent key or an exception gives "". Non-string
                // values come back through toString().
                meataValue = bundle?.get(name)?.toString() ?: ""
                logDebugWithTag("AppUtils", "getMetaData:$name  $meataValue ")
            } catch (e: Exception) {
                logErrorWithTag("AppUtils", "getMetaData:name $name  $e")
                meataValue = ""
            }
            return meataValue
        }

        @JvmStatic
        fun getUmengChannel(context: Context): String {
            // Returns the manifest meta-data value under this key, or "" when it is absent or
            // cannot be read.
            return getMetaData(context, "UMENG_CHANNEL")
        }

        /**
         * Tests the FLAG_DEBUGGABLE bit in the application flags. True only when the installed app
         * was built with android:debuggable set.
         */
        @JvmStatic
        val isDebuggable: Boolean
            get() = (AppContextHolder.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        /**
         * Calls the hidden static SystemProperties.get(String) through reflection; the receiver
         * passed to invoke is ignored for a static method. Any reflection or cast failure is
         * logged and the getter returns "".
         */
        @JvmStatic
        val mtpMode: String
            get() {
                var mtpMode = ""
                try {
                    @SuppressLint("PrivateApi") val c = Class.forName("android.os.SystemProperties")
                    @SuppressLint("DiscouragedPrivateApi") val get = c.getDeclaredMethod("get", String::class.java)
                    mtpMode = get.invoke(c, "sys.usb.config") as String
                    logDebugWithTag("UsbUtils", "getMtpMode: $mtpMode ")
                } catch (e: Exception) {
                    e.printStackTrace()
                    logDebugWithTag("UsbUtils", "getMtpMode:  $e")
                }
                return mtpMode
            }


        @JvmField
        var buildConfigClass: Class<*>? = null

        /**
         * Marks that the BuildConfig lookup has already been tried, so a missing class is searched
         * for only once.
         */
        @JvmField
        var buildConfigChecked = false

        @JvmField
        var reflectField: Field? = null

        @JvmField
        var secondReflectField: Field? = null

        /**
         * runCatching catches every Throwable, including linkage errors, and reports it as false.
         * Class.forName also initializes the class, so its static initializers run as a side
         * effect.
         */
        @JvmStatic
        fun isClassAvailable(className: String): Boolean {
            return runCatching {
                Class.forName(className)
                true
            }.getOrDefault(false)
        }

        /**
         * Memoized by the two fields above. After a ClassNotFoundException the flag is set and
         * later calls return null without searching again, whatever context they pass. Other
         * errors propagate and leave the flag false.
         */
        @JvmStatic
        fun loadBuildConfigClass(context: Context): Class<*>? {
            if (buildConfigClass == null && !buildConfigChecked) {
                try {
                    buildConfigClass = Class.forName(context.packageName + ".BuildConfig")
                } catch (ignore: ClassNotFoundException) {
                }
                buildConfigChecked = true
            }
            return buildConfigClass
        }

        /**
         * From API 28, longVersionCode carries versionCodeMajor in its upper 32 bits; older
         * releases only have the int versionCode. Returns 0 when the package cannot be found.
         */
        @JvmStatic
        fun getVersionCode(context: Context): Long {
            var versionCode: Long = 0
            try {
                //获取指定包名信息
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return versionCode
        }

        @JvmStatic
        fun getVersionName(context: Context): String {
            var version = ""
            try {
                //获取指定包名信息
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // A null versionName or a missing package falls back to "".
                version = packageInfo.versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return version
        }

        /**
         * Acts only when the flag is set and a receiver exists. On success it clears the flag and
         * drops pending callbacks. If unregisterReceiver throws, for example because the receiver
         * is not registered with this context, the error is logged and the flag and callbacks stay
         * as they were. The receiver object remains in usbReceiver either way.
         */
        @JvmStatic
        fun unregisterUsbReceiver(context: Context) {
            if (usbReceiverRegistered && usbReceiver != null) {
                try {
                    context.unregisterReceiver(usbReceiver)
                    usbReceiverRegistered = false
                    usbCallbacks.clear()
                    logDebugWithTag("UsbUtils", "USB广播接收器注销成功")
                } catch (e: Exception) {
                    logErrorWithTag("UsbUtils", "注销USB广播接收器失败: $e")
                }
            }
        }

        /** Nothing to prepare before registering: the receiver and its flag are kept here. */
        @JvmStatic
        fun init() {
        }

        @JvmField
        var usbReceiverRegistered = false

        @JvmField
        var usbReceiver: BroadcastReceiver? = null

        /** The callbacks of the calls waiting for the registered receiver's next event. */
        @JvmField
        val usbCallbacks = ArrayList<(UsbStateEvent) -> Unit>()

        @JvmStatic
        @Throws(JSONException::class)
        fun putSystemMemoryInfo(obj: JSONObject, manager: ActivityManager) {
            val systemMemo = JSONObject()
            val outInfo = ActivityManager.MemoryInfo()
            manager.getMemoryInfo(outInfo)
            systemMemo.put("availMem", outInfo.availMem)
            systemMemo.put("lowMemory", outInfo.lowMemory)
            systemMemo.put("threshold", outInfo.threshold)
            systemMemo.put("totalMem", outInfo.totalMem)
            obj.put("sys_memory_info", systemMemo)
        }

        @JvmStatic
        fun kbToBytes(kb: Int): Long {
            return if (kb < 0) 0L else kb * 1024L
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun putDebugMemoryInfo(obj: JSONObject) {
            val debugMemo = Debug.MemoryInfo()
            Debug.getMemoryInfo(debugMemo)
            val memoryObj = JSONObject()
            memoryObj.put("dalvikPrivateDirty", kbToBytes(debugMemo.dalvikPrivateDirty))
            memoryObj.put("dalvikPss", kbToBytes(debugMemo.dalvikPss))
            memoryObj.put("dalvikSharedDirty", kbToBytes(debugMemo.dalvikSharedDirty))
            memoryObj.put("nativePrivateDirty", kbToBytes(debugMemo.nativePrivateDirty))
            memoryObj.put("nativePss", kbToBytes(debugMemo.nativePss))
            memoryObj.put("nativeSharedDirty", kbToBytes(debugMemo.nativeSharedDirty))
            memoryObj.put("otherPrivateDirty", kbToBytes(debugMemo.otherPrivateDirty))
            memoryObj.put("otherPss", kbToBytes(debugMemo.otherPss))
            memoryObj.put("otherSharedDirty", kbToBytes(debugMemo.otherSharedDirty))
            memoryObj.put("totalPrivateClean", kbToBytes(debugMemo.totalPrivateClean))
            memoryObj.put("totalPrivateDirty", kbToBytes(debugMemo.totalPrivateDirty))
            memoryObj.put("totalPss", kbToBytes(debugMemo.totalPss))
            memoryObj.put("totalSharedClean", kbToBytes(debugMemo.totalSharedClean))
            memoryObj.put("totalSharedDirty", kbToBytes(debugMemo.totalSharedDirty))
            memoryObj.put("totalSwappablePss", kbToBytes(debugMemo.totalSwappablePss))
            obj.put("memory_info", memoryObj)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun putAppMemoryInfo(obj: JSONObject, manager: ActivityManager?) {
            val appMemoryObj = JSONObject()
            appMemoryObj.put("native_heap_size", Debug.getNativeHeapSize())
            appMemoryObj.put("native_heap_alloc_size", Debug.getNativeHeapAllocatedSize())
            appMemoryObj.put("native_heap_free_size", Debug.getNativeHeapFreeSize())

            // 获取Java虚拟机里的堆内存信息
            val runtime = Runtime.getRuntime()
            appMemoryObj.put("max_memory", runtime.maxMemory())
            appMemoryObj.put("free_memory", runtime.freeMemory())
            appMemoryObj.put("total_memory", runtime.totalMemory())
            if (manager != null) {
                appMemoryObj.put("memory_class", manager.memoryClass)
                appMemoryObj.put("large_memory_class", manager.largeMemoryClass)
            }
            obj.put("app_memory_info", appMemoryObj)
        }

        /**
         * 通过类名 方式 创建对象
         */
        @JvmStatic
        fun createInstanceByName(className: String): Any? {
            return runCatching {
                val clz = Class.forName(className)
                val constructor = clz.getDeclaredConstructor()
                constructor.isAccessible = true
                constructor.newInstance()
            }.onFailure {
                logDebugWithTag("ReflectUtils", "reflecConstructorObj: 类 $className 失败 $it ")
            }.getOrNull()
        }

        @JvmStatic
        fun String.postToast() {
            AppContextHolder.mainHandler.post(
                androidx.core.content.res.AppToastRunnable(this, Toast.LENGTH_LONG, 1)
            )
        }

        @JvmStatic
        fun String.postToastWithContext( context: Context) {
            AppContextHolder.mainHandler.post(
                androidx.profileinstaller.ToastRunnable(context, this, Toast.LENGTH_LONG)
            )
        }

        @JvmStatic
        fun createNavigationManager(
            pContext: Context,
            locationConfig: LocationConfig
        ): AmapNavigationManager {
            try {
                val huaweiNavigationManager =
                    createInstanceByName("com.dream.navigation.huawei.HuaweiNavigationManager") as AmapNavigationManager
                huaweiNavigationManager.init(pContext, locationConfig)
                return huaweiNavigationManager
            } catch (e: Exception) {
                return createAmapNavigationManager(pContext, locationConfig)
            }
        }

        @JvmStatic
        fun createAmapNavigationManager(
            pContext: Context,
            locationConfig: LocationConfig
        ): AmapNavigationManager {
            // This is the creator tried when the named instance in createNavigationManager cannot
            // be made or initialised. Its own failure goes to the caller.
            try {
                val amapNavigationManager =
                    createInstanceByName("com.dream.navigation.amap.AmapNavigationManager") as AmapNavigationManager
                amapNavigationManager.init(pContext, locationConfig)
                return amapNavigationManager
            } catch (e: Exception) {
                throw e

            }
        }

        @JvmField
        var navigationManager: AmapNavigationManager? = null

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun postAttributionData(data: ByteArray?): ByteArray? {
            HomeEventHandler.getInstance()
                .info("Start attribution request http url: {}", "https://attribution.example/service/2/attribution_data")
            val url = URL("https://attribution.example/service/2/attribution_data")
            val connection = url.openConnection() as HttpURLConnection
            connection.doOutput = true
            connection.requestMethod = "POST"
            connection.connectTimeout = 60000
            connection.readTimeout = 60000
            connection.setRequestProperty("Accept-Encoding", "gzip")
            if (data != null) {
                DataOutputStream(connection.outputStream).use { wr ->
                    wr.write(data)
                    wr.flush()
                }
            }
            val responseCode = connection.responseCode
            HomeEventHandler.getInstance()
                .info(
                    "attribution http response:{} message:{}",
                    responseCode,
                    connection.responseMessage
                )
            // A non-200 reply returns JSON bytes holding the code and message, not null. The
            // caller has to inspect the content to tell this case apart from a success.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                HomeEventHandler.getInstance()
                    .error(
                        11,
                        null,
                        "attribution http response:{} message:{}",
                        responseCode,
                        connection.responseMessage
                    )
                return JSONObject().apply {
                    put("ResponseCode", connection.responseCode)
                    put("ResponseMsg", connection.responseMessage)
                }.toString().toByteArray()
            } else {
                val contentLength = connection.contentLength
                // contentLength comes from the header and is -1 when the server gives none, so an
                // unknown length passes this check. When the body is gzipped, the header describes
                // compressed bytes. For example, 10240 returns null and 10239 proceeds.
                if (contentLength >= 1024 * 10) {
                    HomeEventHandler.getInstance()
                        .warn(null, "attribution contentLength large than max", null)
                    return null
                }

                BufferedReader(
                    InputStreamReader(
                        if ("gzip".equals(connection.contentEncoding)) GZIPInputStream(connection.inputStream) else connection.inputStream
                    )
                ).use { `in` ->
                    val responseBody = `in`.readText()
                    HomeEventHandler.getInstance()
                        .info("attribution http responseBody: {}", responseBody.length)
                    // Parsing and re-serializing confirms the body is a JSON object; a malformed
                    // body throws JSONException. The result is encoded as UTF-8.
                    return JSONObject(responseBody).toString().toByteArray(Charset.forName("UTF-8"))
                }
            }
        }


    }

    /**
     * Subclass hook that receives an integer status; its meaning is set by the implementing class.
     */
    abstract fun onStatusChanged(status: Int)

    /**
     * Subclasses return the NavigationBridge that matches the given class key.
     */
    abstract fun createNavigationBridge(key: Class<*>): NavigationBridge
}
