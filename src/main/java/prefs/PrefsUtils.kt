/*
 * Returns default when the store is not open or lacks the key.
 */
package prefs

import storage.SpUtil

object PrefsUtils {
    fun getString(key: String, default: String): String = SpUtil.preferences?.getString(key, default) ?: default
}
