package util

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LifecycleOwner
import app.ui.setOnSingleClick
import app.ui.showKeyboard
import com.solrolio.R

/** Clicks on this view, one at a time (a second tap within the guard interval is ignored). */
fun View.setOnSingleClickListener(onClick: (View) -> Unit) = setOnSingleClick(onClick)

/** This view is the screen's way back: it reads as "navigate up". */
fun View.makeBackButton() {
    contentDescription = context.getString(R.string.abc_action_bar_up_description)
}

/** The soft keyboard opens for [editText] once the screen shows it. */
fun bindKeyboardVisibility(editText: AppCompatEditText, owner: LifecycleOwner) = editText.showKeyboard(owner)
