/*
 * Routes a click by kind: 0 runs the EmptyListView action button, and any other value closes the
 * InfoBannerView.
 */
package app.ui.actions

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.solrolio.view.customView.emptyListView.EmptyListView
import com.solrolio.view.customView.headOffice.InfoBannerView

class ActionClickHandler(
    private val view: LinearLayoutCompat,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The view's actual type must match kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> (view as EmptyListView).onActionButtonClick()
            else -> (view as InfoBannerView).onCloseButtonClick()
        }
    }
}
