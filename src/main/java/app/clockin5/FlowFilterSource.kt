package app.clockin5

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps each value of [source] to a Boolean:
 * - emits true  when the value equals 4
 * - emits false for all other values
 */
class FlowFilterSource(
    private val source: StateFlow<Int>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Wraps the collector so every upstream Int reaches it as a Boolean.
        source.collect(FilteredCollector(collector))
    }
}
