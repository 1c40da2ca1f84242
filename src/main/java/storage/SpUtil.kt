/*
 * Null until assigned; callers reach it through ?. and fall back when it is null.
 */
package storage

import android.content.SharedPreferences

/**
 * The app's SharedPreferences store, opened by App at start.
 */
object SpUtil {
    var preferences: SharedPreferences? = null
}
