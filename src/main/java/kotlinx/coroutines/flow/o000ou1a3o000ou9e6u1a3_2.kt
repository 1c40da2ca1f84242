package kotlinx.coroutines.flow

import app.location.LocationInfo

/**
 * The fixes of the upstream flow, skipping the empty start value.
 */
class o000ou1a3o000ou9e6u1a3_2(private val upstream: ReadonlyLocationFlow, private val id: Int) : Flow<LocationInfo> {
    override suspend fun collect(collector: FlowCollector<LocationInfo>) {
        upstream.collect { if (it != null) collector.emit(it) }
    }
}
