/*
 * Stores the break in unpaidBreakToDelete for its observers; nothing is deleted here.
 */
package app.worklog

import com.solrolio.entity.unpaidBreak.UnpaidBreak

class UnpaidBreakDeleteAction(
    private val viewModel: WorkLogViewModel,
    private val unpaidBreak: UnpaidBreak
) : () -> Unit {
    override fun invoke() {
        viewModel.unpaidBreakToDelete.setValue(unpaidBreak)
    }
}
