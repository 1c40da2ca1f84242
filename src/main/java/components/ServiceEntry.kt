/*
 * Mutable holder: name starts empty, and permission is null until something sets it.
 */
package components

/** One service tag of the manifest. */
class ServiceEntry {
    var name: String = ""
    var permission: String? = null
}
