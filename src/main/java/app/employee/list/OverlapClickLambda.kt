package app.employee.list

import com.solrolio.entity.user.User
import com.solrolio.view.customView.punch.OverlapPunchTimeView

// Kind 0 passes a user to the employee row's click callback; any other kind
// forwards a view click to the overlap punch view's clock-in overlay callback.
class OverlapClickLambda(
    private val target: Any,
    private val kind: Int
) : (Any) -> Unit {
    /**
     * For kind 0, value must be a User and target an EmployeeViewHolder. Otherwise target must be
     * an OverlapPunchTimeView and value is ignored.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val user = value as User
                (target as EmployeeViewHolder).onEmployeeClicked(user)
            }
            else -> (target as OverlapPunchTimeView).onClockInOverlayClick.invoke()
        }
    }
}
