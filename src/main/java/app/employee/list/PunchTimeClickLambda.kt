package app.employee.list

import com.solrolio.view.customView.punch.PunchTimeView

// Kind 0 passes a string to the employee row's call callback; any other kind
// forwards a view click to the punch view's clock-in overlay callback.
class PunchTimeClickLambda(
    private val target: Any,
    private val kind: Int
) : (Any) -> Unit {
    /**
     * For kind 0, value must be a String and target an EmployeeViewHolder. Otherwise target must
     * be a PunchTimeView and value is ignored.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val text = value as String
                (target as EmployeeViewHolder).onEmployeeCallClicked(text)
            }
            else -> (target as PunchTimeView).onClockInOverlayClick.invoke()
        }
    }
}
