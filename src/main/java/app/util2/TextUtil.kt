package app.util2

// Drops leading whitespace; "---" stands in when nothing is left
fun trimmedOrDash(string: String?): String =
    string?.trimStart()?.takeIf(String::isNotEmpty) ?: "---"
