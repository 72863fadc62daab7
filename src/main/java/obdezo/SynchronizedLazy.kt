/*
 * Provides a Lazy that runs its initializer at most once across threads, using double-checked
 * locking on a chosen lock or on itself. Serialization replaces it with an already initialized
 * Lazy.
 */
package obdezo

import java.io.Serializable
import kotlin.InitializedLazyImpl
import kotlin.Lazy
import kotlin.UNINITIALIZED_VALUE

internal class SynchronizedLazy<T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    /**
     * Set to null after a successful run, so the lambda and anything it captures can be garbage
     * collected.
     */
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UNINITIALIZED_VALUE
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            // The second check inside the lock stops a thread that lost the race from running the
            // initializer again.
            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, _value stays uninitialized and the initializer is
                    // kept, so the next read tries again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Reading value here forces initialization before the object is serialized.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
