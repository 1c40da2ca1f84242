package app.location

/**
 * One position fix as the location service reports it.
 */
class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    accuracy: Float,
    altitude: Double,
    speed: Float,
    bearing: Float,
    time: Long,
    address: String,
    val city: String,
    province: String,
    country: String
)
