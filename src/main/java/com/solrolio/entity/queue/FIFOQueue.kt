package com.solrolio.entity.queue

import kotlinx.serialization.Serializable

@Serializable
class FIFOQueue<T>(private val maxCount: Int) {
    private val queue: MutableList<T> = mutableListOf()

    val items get() = queue

    // Drops the oldest item once the queue is full
    fun push(o: T): FIFOQueue<T> {
        // With maxCount 3, a fourth push evicts the oldest item, so size stays 3.
        if (queue.size >= maxCount) {
            queue.removeFirst()
        }

        queue.add(o)
        return this
    }

    /**
     * Null until at least two items are held.
     */
    fun getSecondItem(): T? = queue.getOrNull(1)
}
