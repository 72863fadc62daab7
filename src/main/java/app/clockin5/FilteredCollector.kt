package app.clockin5

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that passes on true when the received value equals 4,
 * false for all other values.
 */
class FilteredCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Each upstream value yields exactly one Boolean; none are dropped.
        downstream.emit(value == 4)
    }
}
