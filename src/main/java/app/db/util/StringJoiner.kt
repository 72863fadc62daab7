package app.db.util

/**
 * Joins its parts, separators included, into one string: join(a, ", ", b) gives "a, b".
 */
object StringJoiner {
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")
}
