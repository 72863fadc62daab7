package util

/**
 * Null-safe ordering used by the list comparators: null sorts first, then the values' natural
 * order.
 */
object ComparisonUtil {

    @JvmStatic
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    @JvmStatic
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    @JvmStatic
    fun compareDoubles(a: Double, b: Double): Int = a.compareTo(b)
}
