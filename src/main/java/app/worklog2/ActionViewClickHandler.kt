/*
 * Click listener whose behaviour is chosen by kind. With kind 0 the target is treated as a
 * TimelineViewHolder, and its balloon helper builds a tooltip anchored on the clicked view. With
 * any other kind the target is treated as a ProjectClockInOutActionView, and a Boolean derived
 * from its current state is reported. A target that does not match the kind throws
 * ClassCastException.
 */
package app.worklog2

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.solrolio.view.customView.project.ProjectClockInOutActionView
import tooltip.TooltipUtils

class ActionViewClickHandler(
    private val target: Any,
    private val kind: Int
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (kind) {
            0 -> { val holder = target as TimelineViewHolder
                // 2132018752 is the tooltip's style resource
                TooltipUtils.showTooltip(holder.balloonHelper.createTooltip(p1.context,
                    p1.findViewTreeLifecycleOwner(),
                    2132018752,
                    ), p1
                )
            }
            else -> { val actionView = target as ProjectClockInOutActionView
                // This when is exhaustive: ClockedIn, StopSurveying and StartSurveying give true,
                // while null, both warp-project states and ClockIn give false. Adding a new state
                // stops compilation here until it is mapped.
                val canClockIn = when (actionView.actionState) {
                    ProjectClockInOutActionView.BtnActionState.ClockedIn,
                    ProjectClockInOutActionView.BtnActionState.StopSurveying,
                    ProjectClockInOutActionView.BtnActionState.StartSurveying -> true
                    null,
                    ProjectClockInOutActionView.BtnActionState.ClockedInAtWarpProject,
                    ProjectClockInOutActionView.BtnActionState.ClockedOutAtWarpProject,
                    ProjectClockInOutActionView.BtnActionState.ClockIn -> false
                }
                actionView.onClockInOutEmployeeBtnClicked.invoke(canClockIn)
            }
        }
    }
}
