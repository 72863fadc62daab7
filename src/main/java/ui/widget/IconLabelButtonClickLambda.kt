/*
 * Runs the button's onClick callback on a view click; does nothing if it is null.
 */
package ui.widget

import android.view.View
import com.solrolio.view.customView.iconLabelButton.IconLabelButton

class IconLabelButtonClickLambda(val button: IconLabelButton) : (View) -> Unit {
    override fun invoke(v: View) {
        button.onClick?.invoke()
    }
}
