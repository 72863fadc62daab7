/*
 * A single callable whose behaviour depends on kind, with captured cast to the type that kind
 * needs. Kind 0 returns a Boolean, kinds 1 and above return Unit.
 */
package app.projects

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import tooltip.showTooltip
import app.worklog2.TimelineViewHolder
import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.view.customView.project.ProjectClockInOutActionView

class ProjectClickHandler(private val captured: Any, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            // Kind 0 is true when the wrapper's project id equals the captured wrapper's.
            val wrapper = p1 as ProjectAdapterWrapper
            wrapper.project._id == (captured as ProjectAdapterWrapper).project._id
        }
        1 -> {
            val anchor = p1 as View
            val helper = (captured as TimelineViewHolder).balloonHelper
            // Kind 1 builds a tooltip from the captured holder's balloon helper, anchored at the
            // clicked view.
            showTooltip(
                tooltip = helper.createTooltip(
                    anchor.context,
                    anchor.findViewTreeLifecycleOwner(),
                    2132018743,
                ),
                anchorView = anchor,
            )
            Unit
        }
        else -> {
            // Any other kind forwards the click to the captured ProjectClockInOutActionView.
            p1 as View
            (captured as ProjectClockInOutActionView).onSeeAllClockInsBtnClicked()
            Unit
        }
    }
}
