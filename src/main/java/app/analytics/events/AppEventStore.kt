/*
 * Collects app events grouped by AccessTokenAppIdPair and controls how that grouping goes through
 * Java serialization. On write, writeReplace substitutes a SerializationProxy that holds the map;
 * on read, the proxy's readResolve builds a new store through the copying constructor. Both
 * addEvents and writeReplace sit behind CrashGuard, doing nothing or yielding null when it reports
 * the store disabled.
 */
package app.analytics.events

import crashguard.CrashGuard
import java.io.Serializable

class AppEventStore : Serializable {
    val appEventMap: HashMap<AccessTokenAppIdPair, MutableList<AppEvent>>

    constructor() {
        appEventMap = HashMap<AccessTokenAppIdPair, MutableList<AppEvent>>()
    }

    /**
     * Copies the entries into a new HashMap; the event lists themselves are shared with the
     * argument, not copied.
     */
    constructor(appEventMap: HashMap<AccessTokenAppIdPair, MutableList<AppEvent>>) {
        this.appEventMap = HashMap<AccessTokenAppIdPair, MutableList<AppEvent>>()
        this.appEventMap.putAll(appEventMap)
    }

    /**
     * Yields null when CrashGuard reports the store disabled or the proxy cannot be built.
     */
    private fun writeReplace(): Any? {
        return if (CrashGuard.isDisabled(this)) {
            null
        } else {
            try {
                SerializationProxy(appEventMap)
            } catch (th: Throwable) {
                CrashGuard.handleThrowable(th, this)
                null
            }
        }
    }

    fun addEvents(accessTokenAppIdPair: AccessTokenAppIdPair, appEvents: List<AppEvent>) {
        if (!CrashGuard.isDisabled(this)) {
            try {
                val it = appEventMap
                if (!it.containsKey(accessTokenAppIdPair)) {
                    // A new key gets its own mutable copy, so later changes to the caller's list
                    // do not reach the store.
                    val it0 = appEvents.toMutableList()
                    it.put(accessTokenAppIdPair, it0)
                } else {
                    // An existing key has the events appended in order, with duplicates kept.
                    val it2 = appEventMap.get(accessTokenAppIdPair)
                    it2?.addAll(appEvents)
                }
            } catch (th: Throwable) {
                CrashGuard.handleThrowable(th, this)
            }
        }
    }

    class SerializationProxy : Serializable {
        val proxyEvents: HashMap<AccessTokenAppIdPair, MutableList<AppEvent>>

        constructor(proxyEvents: HashMap<AccessTokenAppIdPair, MutableList<AppEvent>>) {
            this.proxyEvents = proxyEvents
        }

        /**
         * Deserialization resolves to a store rebuilt from the proxy's map.
         */
        private fun readResolve(): Any {
            return AppEventStore(proxyEvents)
        }

        companion object {
            private val serialVersionUID = 20160629001L
        }
    }

    companion object {
        private val serialVersionUID = 20160629001L
    }
}
