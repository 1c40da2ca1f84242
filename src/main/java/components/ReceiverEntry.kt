/*
 * Mutable holder; name starts empty and permission stays null unless set.
 */
package components

/** One receiver tag of the manifest. */
class ReceiverEntry {
    var name: String = ""
    var permission: String? = null
}
