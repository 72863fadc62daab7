package app.employee.list

import com.solrolio.view.customView.punch.PunchTimeView

// Kind 0 passes a string to the employee row's text callback; any other kind
// forwards a view click to the punch view's clock-out overlay callback.
class PunchTimeOutClickLambda(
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
                (target as EmployeeViewHolder).onEmployeeTextClicked(text)
            }
            else -> (target as PunchTimeView).onClockOutOverlayClick.invoke()
        }
    }
}
