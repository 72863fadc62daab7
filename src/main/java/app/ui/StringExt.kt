package app.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.Patterns

/**
 * Only letters and whitespace are kept. Two or more words give the first letters of the first two,
 * e.g. "Ann Lee Roe" -> "AL". Nothing left after filtering gives "N/A".
 */
fun String.initials(): String {
  val onlyLatin = trim().replace("[ \\t]".toRegex(), " ").fold("") { result, char ->
    if (char.isLetter() || char.isWhitespace()) result + char else result
  }
  return when {
    onlyLatin.isEmpty() -> "N/A"
    onlyLatin.contains(" ") -> {
      onlyLatin.split("\\s+".toRegex(), 2).map {
        if (it.isEmpty()) "" else it[0].toString()
      }.takeWhileInManner(2) { it.isNotEmpty() && !it.isBlank() }
          .takeIf { it.isNotEmpty() }?.reduce { acc, s -> acc + s } ?: "N/A"
    }
    else -> if (onlyLatin.length > 1) onlyLatin.substring(0, 2) else onlyLatin.substring(0, 1)
  }
}

val String?.isNonEmpty: Boolean
  get() = !isNullOrEmpty()

/** The same check in the call form most callers use. */
@JvmName("isNonEmptyCall")
fun String?.isNonEmpty(): Boolean = !isNullOrEmpty()

/** True when the text is non-null and holds at least one non-whitespace character. */
fun CharSequence?.hasText(): Boolean = !isNullOrBlank()

val String?.isValidEmail: Boolean
  get() = !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.sanitizeAlphanumeric(): String {
  return this
      .replace("[^A-Za-z0-9]".toRegex(), "")
      .replace(" ", "")
      .replace("(", "")
      .replace(")", "")
      .replace("-", "")
}

/**
 * Null or blank gives 0. Other text goes to toFloat, which throws on non-numeric input.
 */
val String?.floatOrZero: Float
  get() {
    return if (isNullOrBlank()) {
      0F
    } else this?.toFloat() ?: 0F
  }

/**
 * Every non-digit is dropped, e.g. "(555) 12-3" -> 555123. No digits, or a value beyond Long
 * range, gives 0.
 */
val String.toLongFromDigits: Long
  get() = filter { it.isDigit() }.toLongOrNull() ?: 0

fun String.styledSuffix(): SpannableString {
  val ss = SpannableString(this)
  // Needs at least three characters. The third-from-last is shrunk to 10% and the last two to 50%.
  ss.setSpan(RelativeSizeSpan(0.1f), ss.length - 3, ss.length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  ss.setSpan(RelativeSizeSpan(0.5f), ss.length - 2, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  return ss
}

fun String.Companion.companionNoOp() {

}

/**
 * Returns an ArrayList containing at most [limit] leading elements that are taken according to the predicate.
 * If any element is not taken, the result contains no more elements, even if they meet the predicate requirement.
 */
private inline fun <T> Iterable<T>.takeWhileInManner(limit: Int, predicate: (T) -> Boolean): List<T> {
  val list = ArrayList<T>()
  var counter = 0
  for (item in this) {
    when {
      // Once the limit is reached the loop stops before testing the next item.
      counter == limit -> break
      predicate(item) -> {
        counter++
        list.add(item)
      }
      else -> break
    }
  }
  return list
}
