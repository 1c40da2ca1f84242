/*
 * Filled in field by field; name starts empty and picture-in-picture off until set.
 */
package components

/** One activity or activity-alias tag of the manifest. */
class ActivityEntry {
    var name: String = ""
    var supportsPictureInPicture: Boolean = false
}
