/*
 * Small app-level lookups: the package uri for settings pages, a system property through
 * SystemProps, and manifest meta-data read through AppContextHolder's context.
 */
package common

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.dream.baselib.utils.AppContextHolder
import monitor.SystemProps

object AppHelper {
    /** The package: uri that settings pages take to show this app. */
    fun getPackageUri(context: Context): Uri = Uri.parse("package:" + context.packageName)

    /** An Android system property, "" when it is unset or cannot be read. */
    fun getSystemProperty(key: String): String? = SystemProps.getProperty(key)

    /** The app's manifest meta-data value for key, or default when there is none. */
    fun getString(key: String, default: String): String {
        val context = AppContextHolder.getContext()
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // metaData is null when the application declares none, and that case also falls back to
        // default.
        return info.metaData?.getString(key) ?: default
    }

    /**
     * A null actual never matches, since expected is non-null.
     */
    fun textEquals(expected: String, actual: String?): Boolean = expected == actual
}
