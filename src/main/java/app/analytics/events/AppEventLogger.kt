/*
 * Forwards app events to a LoggerImpl only while the SDK's auto-log flag is on, and merges user
 * data into the shared UserDataStore.userData map. storeUserData trims each value, passes it
 * through processValue and normalize, and appends it to the comma-joined list already stored under
 * its key, keeping at most five values. After the merge loop the map is serialized and the string
 * is passed to a FlushRunnable on the SDK executor. Both stages sit behind CrashGuard checks: a
 * disabled store skips the work, and a Throwable goes to CrashGuard instead of the caller.
 */
package app.analytics.events

import android.os.Bundle
import com.facebook.FacebookSdk
import crashguard.CrashGuard
import sdkcore.EnvironmentChecks

class AppEventLogger(val loggerImpl: LoggerImpl) {
    /**
     * When auto-logging is off the event is dropped, not queued; bundle and name are passed on as
     * given, nulls included.
     */
    fun logIfAutoLogEnabled(bundle: Bundle?, eventName: String?) {
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            loggerImpl.logEvent(bundle, eventName)
        }
    }

    object Flusher {
        /**
         * Each call merges into the shared UserDataStore.userData map instead of replacing it, so
         * values from earlier calls stay under their keys.
         */
        @JvmStatic fun storeUserData(ud: HashMap<String, String>) {
            if (!CrashGuard.isDisabled(UserDataStore::class.java)) {
                try {
                    if (!UserDataStore.initialized.get()) {
                        UserDataStore.initialize()
                    }
                    for (entrySet in ud.entries) {
                        val key: String = entrySet.key
                        val value: String = entrySet.value
                        // trim leading and trailing whitespace and control characters
                        var start = 0
                        var length = value.length - 1
                        var startFound = false
                        // Any char with code at most a space is trimmed from both ends; for
                        // example, two spaces, x, newline ends with start 2 and length 2, giving
                        // x, while an empty or all-whitespace value yields an empty string.
                        while (start <= length) {
                            val index2 = if (!startFound) start else length
                            val match = value.get(index2) <= ' '
                            if (!startFound) {
                                if (!match) {
                                    startFound = true
                                } else {
                                    start++
                                }
                            } else if (match) {
                                length--
                            } else {
                                break
                            }
                        }
                        val normalize: String = EnvironmentChecks.normalize(
                            UserDataStore.processValue(
                                key,
                                value.subSequence(start, length + 1).toString()
                            )
                        )
                        // A stored entry is a comma-joined list, so it is split back into values
                        // to test whether the new one is already there.
                        if (UserDataStore.userData.containsKey(key)) {
                            val it: String? = UserDataStore.userData.get(key)
                            val split: List<String>? = if (it != null) Regex(",").split(it, 0) else null
                            val array = split?.toTypedArray<String>()
                            val strArr: Array<String> =
                                array ?: kotlin.collections.arrayOf<kotlin.String>()
                            val hashSet: MutableSet<String> = linkedSetOf(*strArr)
                            if (hashSet.contains(normalize)) {
                                return
                            }
                            // keep at most five comma-separated values per key
                            val stringBuilder = StringBuilder()
                            if (strArr.size <= 0) {
                                stringBuilder.append(normalize)
                            } else if (strArr.size >= 5) {
                                for (i in 1..4) {
                                    stringBuilder.append(strArr.get(i))
                                    stringBuilder.append(",")
                                }
                                stringBuilder.append(normalize)
                                hashSet.remove(strArr.get(0))
                            } else {
                                // Below five values the stored string is kept whole, so a,b plus c
                                // becomes a,b,c.
                                stringBuilder.append(it)
                                stringBuilder.append(",")
                                stringBuilder.append(normalize)
                            }
                            UserDataStore.userData.put(key, stringBuilder.toString())
                        } else {
                            val userData4 = UserDataStore.userData
                            userData4.put(key, normalize)
                        }
                    }
                    // The map is serialized on the calling thread, so the runnable gets a fixed
                    // string rather than the live map.
                    val str: String = EnvironmentChecks.serialize(UserDataStore.userData)
                    val userDataStore = UserDataStore
                    if (!CrashGuard.isDisabled(userDataStore)) {
                        try {
                            // Submission has its own guard, so a failure here is reported without
                            // undoing the merge already done.
                            FacebookSdk.getExecutor().execute(FlushRunnable(str))
                        } catch (th: Throwable) {
                            CrashGuard.handleThrowable(th, userDataStore)
                        }
                    }
                } catch (th2: Throwable) {
                    CrashGuard.handleThrowable(th2, UserDataStore::class.java)
                }
            }
        }
    }
}
