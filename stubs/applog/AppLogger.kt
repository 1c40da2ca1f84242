// Stand-in for ByteDance AppLog (the conversion-tracking SDK is refused here): it takes the app's
// settings and calls, logs them and reports nothing anywhere.
package applog

import android.app.Activity
import android.content.Context
import android.util.Log
import com.dream.common.manager.AppDataObserver
import com.dream.common.manager.AttributionLinkListener

class AppLogger {
    fun setEncryptAndCompress(enable: Boolean) {
        Log.d(TAG, "setEncryptAndCompress: $enable")
    }

    fun setALinkListener(listener: AttributionLinkListener) {
        // The listener is only logged and never called back, unlike AppLog, which passes it the
        // deep-link and attribution data it receives.
        Log.d(TAG, "setALinkListener: $listener")
    }

    fun addDataObserver(observer: AppDataObserver) {
        Log.d(TAG, "addDataObserver: $observer")
    }

    fun init(context: Context, config: HomeFactoryProducer, activity: Activity) {
        Log.d(TAG, "init: appId=${config.appId} channel=${config.channel} db=${config.dbName} from ${activity.localClassName}")
    }

    fun setHeaderInfo(key: String, value: Int) {
        Log.d(TAG, "setHeaderInfo: $key=$value")
    }

    companion object {
        private const val TAG = "AppLogger"

        /** The default instance. */
        val instance = AppLogger()

        /** Whether the default instance has been initialised. */
        var initialized = false
    }
}
