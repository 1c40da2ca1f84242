/*
 * maxSdkVersion defaults to Int.MAX_VALUE, so an unset limit admits every SDK level.
 */
package components

/** One uses-permission tag of the manifest. */
class PermissionEntry {
    var name: String? = null
    var maxSdkVersion: Int = Int.MAX_VALUE
    var usesPermissionFlags: Int = 0
}
