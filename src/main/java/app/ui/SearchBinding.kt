/*
 * Attaches a SearchTextWatcher that gets the callback wrapped in a SearchCallbackHolder and the
 * lifecycle owner.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import app.listeners.SearchTextWatcher
import com.google.android.material.textfield.TextInputEditText

fun TextInputEditText.bindSearch(lifecycleOwner: LifecycleOwner, searchCallback: (String) -> Unit) {
  addTextChangedListener(SearchTextWatcher(SearchCallbackHolder(searchCallback), lifecycleOwner))
}
