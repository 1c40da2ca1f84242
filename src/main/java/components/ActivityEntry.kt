package components

/** One activity or activity-alias tag of the manifest. */
class ActivityEntry {
    var supportsPictureInPicture: Boolean = false
}
