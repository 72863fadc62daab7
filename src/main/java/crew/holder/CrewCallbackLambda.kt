/*
 * Single function object whose kind picks the owner type and the action: pass a string to a crew
 * row's text callback, retry a dialog's view model, or apply a time-off reason.
 */
package crew.holder

import app.worklog.TimeOffReasonApplyAction
import app.worklog.WorkLogViewModel
import com.solrolio.entity.timeOffReason.TimeOffReason
import com.solrolio.view.dialog.base.BaseDialogFragment

class CrewCallbackLambda(
    private val owner: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Owner and value must have the types the kind expects, or the casts throw
        // ClassCastException; kind 1 ignores value, and any kind other than 0 or 1 takes the last
        // branch.
        when (kind) {
            0 -> {
                (owner as CrewViewHolder).onEmployeeTextClicked(value as String)
            }

            1 -> {
                val baseDialogFragment = owner as BaseDialogFragment
                baseDialogFragment.baseViewModel.onRetryClicked()
            }

            else -> {
                val content = value as Pair<String, TimeOffReason>
                val viewModel = owner as WorkLogViewModel
                viewModel.withWorkLogForDate(
                    content.first,
                    TimeOffReasonApplyAction(viewModel, content.second)
                )
            }
        }
    }
}
