/*
 * Runs a callback with the view's text when the configured IME action arrives, returning true to
 * consume it and false for any other action.
 */
package app.ui

import android.view.KeyEvent
import android.widget.TextView

class EditorActionListener(
    private val imeAction: Int,
    private val action: (String) -> Unit
) : TextView.OnEditorActionListener {
  override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    return if (actionId == imeAction) {
      action(textView!!.text.toString())
      true
    } else {
      false
    }
  }
}
