package app.clockin5

import hj.f0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps each value of [source] to a Boolean:
 * - emits true  when the value equals 4
 * - emits false for all other values
 */
class FlowFilterSource(
    private val source: f0_2<Int>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Wraps the collector so every upstream Int reaches it as a Boolean.
        source.d.f(FilteredCollector(collector))
    }
}
