/*
 * The outcome of an upload, with an optional message and cause. The Throwable constructor always
 * sets value 207 and copies error.toString() into message; message stays null for a null error.
 */
package network

/**
 * The outcome of an upload: value 0 when the server took it, otherwise why not (201 nothing to
 * send, 202 compression failed, 203 empty reply, 204 reply not a JSON object, 206 HTTP error,
 * 207 the request threw).
 */
class StatusResult(var value: Int, val kind: Int = 0) {
    var message: String? = null
    var error: Throwable? = null

    constructor(value: Int, message: String?) : this(value) {
        this.message = message
    }

    constructor(error: Throwable?) : this(207) {
        this.error = error
        message = error?.toString()
    }
}
