package location

/**
 * Settings for the location service: the AMap key and how long the client may wait, in ms.
 */
class LocationConfig(val apiKey: String, val timeout: Long = 30_000L)
