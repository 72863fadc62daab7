package app.worklog2

import com.solrolio.entity.punch.Punch
import com.solrolio.view.customView.project.ProjectCollapsedView

// kind 0: target is a TimelineViewHolder and the argument a Punch; otherwise target is a ProjectCollapsedView.
internal class PunchOrExpandLambda(private val target: Any, private val kind: Int) :
        Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            // A target or argument that does not match the kind throws ClassCastException; other
            // kinds ignore the argument.
            0 -> (target as TimelineViewHolder).onPunchClicked(p1 as Punch)
            else -> (target as ProjectCollapsedView).onExpandClick.invoke()
        }
    }
}
