/*
 * One process-wide holder; activities are held through WeakReference, so the list never keeps one
 * alive.
 */
package app.monitor

import java.lang.ref.WeakReference

/**
 * The activities the app has created, how many are started, and whether the app is in the
 * background.
 */
object AppManager {
    val activities: MutableList<WeakReference<*>> = ArrayList()
    var activityCount = 0
    var isInBackground = false
    val listeners: MutableList<Any?> = ArrayList()
}
