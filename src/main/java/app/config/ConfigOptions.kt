/*
 * Plain mutable switches: every flag starts false and customTag starts null, and each instance
 * keeps its own values.
 */
package app.config

/** Switches a UiHelper built from a context is configured with. */
class ConfigOptions {
    var showLog = false
    var showToast = false
    var showDialog = false
    var showAlert = false
    var useCache = false
    var customTag: String? = null
    var forceRefresh = false
    var autoRetry = false
    var strictMode = false
    var enableCrash = false
    var enableTrack = false
    var verbose = false
}
