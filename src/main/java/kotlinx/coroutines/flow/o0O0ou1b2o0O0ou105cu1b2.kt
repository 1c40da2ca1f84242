package kotlinx.coroutines.flow

import app.location.LocationInfo

/**
 * Read-only view of the location service's state flow.
 */
class o0O0ou1b2o0O0ou105cu1b2(private val state: MutableStateFlow<LocationInfo?>) : Flow<LocationInfo?> by state
