/*
 * Adds one MaterialButton to the second row of the parent toolbar. The second row is shown or
 * hidden by whether the button has text. The button is built lazily by ToolbarButtonFactory.
 */
package com.solrolio.view.customView.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.button.MaterialButton
import app.ui.setOnSingleClick
import app.ui.setVisibleOrGone
import app.toolbar.button.ToolbarButtonFactory

class OutlineButtonOptionToolbar @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           ) : DefaultToolbar(context, attrs) {
    private val optionButtonLazy = lazy(mode = LazyThreadSafetyMode.NONE,
        ToolbarButtonFactory(context, this@OutlineButtonOptionToolbar))
    private val optionButton: MaterialButton
        get() = optionButtonLazy.value

    /**
     * Runs after DefaultToolbar's init, so reading binding here inflates the layout if that has
     * not happened yet.
     */
    init {
        binding.secondRow.addView(optionButton)
    }

    fun setOnOptionClickListener(listener: (View) -> Unit) {
        optionButton.setOnSingleClick(listener)
    }

    fun setOptionText(text: String) {
        optionButton.text = text
        // An empty string hides the whole second row, not only the button.
        binding.secondRow.setVisibleOrGone(text.isNotEmpty())
    }

    fun setOptionTextRes(@StringRes resId: Int) {
        optionButton.setText(resId)
        // The resolved text is checked after the resource is applied, so an empty string resource
        // hides the row too.
        binding.secondRow.setVisibleOrGone(optionButton.text.isNotEmpty())
    }
}
