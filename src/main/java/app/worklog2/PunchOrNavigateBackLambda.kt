package app.worklog2

import com.solrolio.entity.punch.Punch
import com.solrolio.view.customView.project.ProjectDetailsHeaderView

// kind 0: target is a TimelineViewHolder and the argument a Punch; otherwise target is a ProjectDetailsHeaderView.
internal class PunchOrNavigateBackLambda(private val target: Any, private val kind: Int) :
        Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            // Kind 0 goes to the delete-punch-in handler; other kinds ignore the argument, and a
            // mismatched target throws.
            0 -> (target as TimelineViewHolder).onDeletePunchInClicked(p1 as Punch)
            else -> (target as ProjectDetailsHeaderView).onNavigateBackClicked.invoke()
        }
    }
}
