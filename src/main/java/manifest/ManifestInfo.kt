/*
 * Holder filled in while a manifest is read: scalars start empty or zero, lists start empty and
 * are appended to, and application stays null until set.
 */
package manifest

import appinfo.ApplicationEntry
import components.ActivityEntry
import components.PermissionEntry
import components.ReceiverEntry
import components.ServiceEntry

/** What parseManifest reads from an AndroidManifest.xml. */
class ManifestInfo {
    var packageName: String = ""
    var minSdkVersion: Int = 0
    val permissions: MutableList<PermissionEntry> = ArrayList()
    /**
     * queries holds plain strings, unlike the typed entry lists.
     */
    val queries: MutableList<String> = ArrayList()
    var application: ApplicationEntry? = null
    val activities: MutableList<ActivityEntry> = ArrayList()
    val services: MutableList<ServiceEntry> = ArrayList()
    val receivers: MutableList<ReceiverEntry> = ArrayList()
}
