package app.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.MaterialAutoCompleteTextView

/** A text field that only picks from its adapter's list: a tap opens the list, typing is off. */
class DropDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialAutoCompleteTextView(context, attrs) {

    init {
        keyListener = null
        setOnClickListener { showDropDown() }
    }
}
