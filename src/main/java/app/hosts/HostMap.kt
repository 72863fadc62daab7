package app.hosts

import kotlin.collections.q_2

internal class HostMap(hosts: q_2) {
    /**
     * Entries keep insertion order, since this is a LinkedHashMap.
     */
    var entries: LinkedHashMap<Any, Any>

    init {
        // Built from an empty set, so the map starts empty with the minimum capacity of 16
        val destination = LinkedHashMap<Any, Any>(16)
        entries = destination
    }
}
