package app.util2

// Drops leading whitespace; "---" stands in when nothing is left
fun trimmedOrDash(string: String?): String =
    string?.trimStart()?.takeIf(String::isNotEmpty) ?: "---"

/** The text helpers the integration lists call by this name. */
object TextUtil {
    @JvmStatic
    fun trimLeadingWhitespace(string: String?): String = trimmedOrDash(string)
}
