/*
 * TextInputLayout helpers that switch the error display with a custom appearance and set the inner
 * text without repeating the layout's prefix.
 */
package app.ui

import com.solrolio.R
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.setErrorState(hasError: Boolean) {
  setErrorTextAppearance(R.style.CustomErrorText)
  error = if (hasError) {
    "Random text"
  } else null
  isErrorEnabled = hasError
}

fun TextInputLayout.setTextKeepingPrefix(text: String) {
  val prefix = prefixText?.toString().orEmpty()
  // With prefix "+1", text "+1555" becomes "555"; a null prefix gives an empty string, so the text
  // stays whole, and the caret then moves to the end.
  val updatedText = text.removePrefix(prefix)
  this.editText?.apply {
    setText(updatedText)
    setSelection(length())
  }
}
