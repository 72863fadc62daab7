/*
 * Base TextWatcher whose before-change and on-change hooks are sealed as no-ops, so subclasses
 * implement only afterTextChanged.
 */
package app.listeners

import android.text.TextWatcher

internal abstract class EmptyTextWatcher : TextWatcher {

    final override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    final override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
