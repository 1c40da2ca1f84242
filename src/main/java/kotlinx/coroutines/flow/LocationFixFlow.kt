/*
 * Each collection subscribes to upstream and forwards only non-null locations, so collectors never
 * see the null start value.
 */
package kotlinx.coroutines.flow

import app.location.LocationInfo

/**
 * The fixes of the upstream flow, skipping the empty start value.
 */
class LocationFixFlow(private val upstream: ReadonlyLocationFlow, private val id: Int) : Flow<LocationInfo> {
    override suspend fun collect(collector: FlowCollector<LocationInfo>) {
        upstream.collect { if (it != null) collector.emit(it) }
    }
}
