package app.toolbar.button

import android.content.Context
import android.view.LayoutInflater
import com.solrolio.R
import com.solrolio.view.customView.toolbar.OutlineButtonOptionToolbar
import com.google.android.material.button.MaterialButton

/**
 * A factory for creating a new [MaterialButton] instance in the given Toolbar
 * context
 *
 * @property context the context of the caller
 * @property toolbar the [OutlineButtonOptionToolbar] used as the parent for the layout parameters
 */
class ToolbarButtonFactory(
    private val context: Context,
    private val toolbar: OutlineButtonOptionToolbar
) : () -> MaterialButton {

    /**
     * Inflated against the toolbar so it gets the toolbar's layout params, but with attachToRoot
     * false, so the caller must add it. The cast throws if the layout root is not a
     * MaterialButton.
     */
    override fun invoke(): MaterialButton {
        // Inflate the button layout from resources
        val view = LayoutInflater.from(context).inflate(
            R.layout.button_toolbar, toolbar, false
        ) ?: throw NullPointerException("rootView")
        return view as MaterialButton
    }
}
