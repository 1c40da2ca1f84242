/*
 * Starts with an empty url, no body and encryption off.
 */
package report

import org.json.JSONObject

/** Where and how a saved report is sent. */
class UploadConfig {
    var url: String = ""
    var body: JSONObject? = null
    var encrypt: Boolean = false
}
