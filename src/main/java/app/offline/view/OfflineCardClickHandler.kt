/*
 * On any click, passes the card view to hideAfterTransition with the flag true, along with the
 * card's root container, animation and animation helper.
 */
package app.offline.view

import android.view.View
import app.ui.hideAfterTransition
import com.solrolio.view.customView.offline.OfflineCardView

internal class OfflineCardClickHandler(private val view: OfflineCardView) : Function1<View, Unit> {
    override fun invoke(it: View) {
        view.binding.cardView.hideAfterTransition(true, view.binding.rootContainer, view.animation, view.animUtils)
    }
}
