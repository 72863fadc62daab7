/*
 * Click handler that switches on kind. When kind is 0 it reports a Leaderboard entry's userId to
 * the view holder's listener; any other value hands the item, as a Punch, to a PunchActionLambda.
 */
package app.employee.list2

import android.os.Parcelable
import android.view.View
import app.project.sorting.PunchActionLambda
import com.solrolio.entity.leaderboard.Leaderboard
import com.solrolio.entity.punch.Punch

class ClickLambda<out T : Parcelable>(
    private val target: Any,
    private val item: T,
    private val kind: Int
) : ((View) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(view: View) {
        // kind must match the runtime types of target and item; a mismatch throws
        // ClassCastException when the view is clicked.
        if (kind == 0) {
            with(target as EmployeeViewHolder) { onEmployeeClicked.onEmployeeClicked((item as Leaderboard).userId) }
        } else {
            (target as PunchActionLambda).invoke(item as Punch)
        }
    }
}
