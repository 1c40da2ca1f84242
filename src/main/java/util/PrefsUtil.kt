/*
 * apply writes in the background, and nothing happens while preferences is null.
 */
package util

import storage.SpUtil

object PrefsUtil {
    fun putString(key: String, value: String) {
        SpUtil.preferences?.edit()?.putString(key, value)?.apply()
    }
}
