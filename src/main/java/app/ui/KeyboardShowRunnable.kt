/*
 * A Runnable that a View can post with a delay; when it runs, it starts the keyboard coroutine in
 * the owner's lifecycle scope, which ties that work to the owner's lifecycle.
 */
package app.ui

import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Launches the keyboard-showing coroutine for [editText] in the owner's lifecycle scope.
 */
class KeyboardShowRunnable(
    private val owner: LifecycleOwner,
    private val editText: AppCompatEditText,
    private val requestFocus: Boolean,
    private val inputMethodManager: InputMethodManager
) : Runnable {
  override fun run() {
    // If the owner is already destroyed, lifecycleScope is cancelled and the coroutine body does
    // not run.
    owner.lifecycleScope.launch {
        showKeyboardOnFocus(editText, requestFocus, inputMethodManager)
    }
  }
}
