package kotlinx.coroutines.flow

import app.location.LocationInfo

/**
 * Read-only view of the location service's state flow.
 */
class ReadonlyLocationFlow(private val state: MutableStateFlow<LocationInfo?>) : Flow<LocationInfo?> by state
