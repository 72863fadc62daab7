package app.clockin5

import hj.g_2

/**
 * A collector that passes on true when the received value equals 4,
 * false for all other values.
 */
class FilteredCollector(
    private val downstream: g_2<Boolean>
) : g_2<Int> {
    override suspend fun a(value: Int) {
        // Each upstream value yields exactly one Boolean; none are dropped.
        downstream.a(value == 4)
    }
}
