/*
 * Fixed-capacity object pool used as a stack: release pushes an instance into the next free slot
 * of items, and acquire pops the most recently released one, with size counting the occupied slots
 * from index 0.
 */
package app.pool

open class SimplePool<T : Any>(maxPoolSize: Int) {
    val items: Array<Any?>
    var size: Int = 0

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.items = arrayOfNulls(maxPoolSize)
    }

    open fun acquire(): T? {
        val index = size
        return if (index > 0) {
            val newIndex = index - 1
            size = newIndex
            val instance = items[newIndex]
            items[newIndex] = null
            instance as T
        } else {
            null
        }
    }

    open fun release(instance: T): Boolean {
        // A duplicate release is detected by identity with a linear scan, so each release costs
        // O(size).
        for (i in 0 until size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }

        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }

        return false
    }
}
