/*
 * Moves the cursor to the end of the text, focuses the field, then asks the input method to show
 * the keyboard, flagged as implicit only when showImplicit is set.
 */
package app.ui

import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

fun showKeyboardOnFocus(editText: AppCompatEditText, showImplicit: Boolean, inputMethodManager: InputMethodManager) {
    val length = editText.length()
    editText.setSelection(length)
    editText.requestFocus()
    if(showImplicit){
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }else{
        inputMethodManager.showSoftInput(editText, 0)
    }
}
