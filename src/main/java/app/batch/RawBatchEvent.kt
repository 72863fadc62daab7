/*
 * Holds an event as two byte arrays, data and metadata. It compares, hashes and prints them by
 * array content rather than array identity, so two instances with equal bytes are equal events.
 */
package app.batch

import java.util.Arrays

class RawBatchEvent(val data: ByteArray, val metadata: ByteArray) {

    companion object {
        @JvmField
        val EMPTY_BYTES = ByteArray(0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so null or subclass instances are unequal.
        if (javaClass != other?.javaClass) return false
        other as RawBatchEvent
        if (!Arrays.equals(data, other.data)) return false
        if (!Arrays.equals(metadata, other.metadata)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(data)
        result = 31 * result + Arrays.hashCode(metadata)
        return result
    }

    override fun toString(): String {
        return "RawBatchEvent(data=${Arrays.toString(data)}, metadata=${Arrays.toString(metadata)})"
    }
}
