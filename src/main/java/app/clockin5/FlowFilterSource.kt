package app.clockin5

import hj.f0_2
import hj.f_2
import hj.g_2

/**
 * A flow that maps each value of [source] to a Boolean:
 * - emits true  when the value equals 4
 * - emits false for all other values
 */
class FlowFilterSource(
    private val source: f0_2<Int>
) : f_2<Boolean> {
    override suspend fun f(collector: g_2<Boolean>) {
        // Wraps the collector so every upstream Int reaches it as a Boolean.
        source.d.f(FilteredCollector(collector))
    }
}
