/*
 * The settings-page flow calls exactly one of these each time the user returns.
 */
package permissioncallback

/** Whether the permissions were granted once the user is back from the settings page. */
interface PermissionCallback {
    fun onDenied()

    fun onGranted()
}
