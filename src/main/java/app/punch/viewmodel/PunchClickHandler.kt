package app.punch.viewmodel

import com.solrolio.entity.punch.Punch

// Opens the punch editor for a clicked row.
class PunchClickHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The kind decides how p1 and target are cast; a mismatched pair throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                val punch = p1 as Punch
                val viewModel = target as EvsaRiaViewModel
                viewModel.runWhenOnline(EditPunchAction(viewModel, punch))
                Unit
            }
            // R8 had merged NavController's internal back-stack lambda in as another kind; that part is gone.
            else -> null
        }
    }
}
