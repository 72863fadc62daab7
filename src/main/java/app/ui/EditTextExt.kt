/*
 * Lambda-based wrappers for EditText input: IME-action and text-change callbacks, hiding and
 * delayed showing of the soft keyboard, and setting text together with a length filter.
 */
package app.ui

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textfield.TextInputEditText

fun AppCompatEditText.setOnEditorAction(imeAction: Int, action: (String) -> Unit) =
    setOnEditorActionListener(EditorActionListener(imeAction, action))

fun AppCompatEditText.setOnTextChanged(action: (String) -> Unit) {
  addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
      // Each edit passes the full current text to action; a null Editable skips the call.
      editable?.toString()?.let(action)
    }
  })
}

fun AppCompatEditText.hideKeyboard() {
  val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  // Uses this field's window token, so the field has to be attached to a window.
  inputManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Shows the soft keyboard for this field 100 ms after the call.
 */
fun AppCompatEditText.showKeyboard(owner: LifecycleOwner) {
  val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  // Passes requestFocus as false to the runnable.
  postDelayed(KeyboardShowRunnable(owner, this, false, imm), 100)
}

fun TextInputEditText.setTextWithMaxLength(text: String, maxLength: Int) {
  // Clears every filter first so an earlier LengthFilter cannot cut the new text during setText.
  this.filters = arrayOf()
  this.setText(text)
  // A text over 15 characters gets a limit equal to its own length, so a 20-character text gets
  // 20; shorter texts get maxLength.
  if (text.length > 15) {
    this.filters = this.filters + InputFilter.LengthFilter(text.length)
  } else this.filters = this.filters + InputFilter.LengthFilter(maxLength)
}
