package peltatix

import app.ui.peltatix.ActionToDeletePeltaTixDialog
import com.solrolio.entity.peltaTix.PeltaTix
import peltatix.ui.PeltaTixViewModel

/** The edit dialog's delete: asks for confirmation in the delete-policy dialog (kind 0, the only one the screen uses). */
class DeletePeltaTixStartHandler(
    private val viewModel: PeltaTixViewModel,
    private val kind: Int
) : (PeltaTix) -> Unit {
    override fun invoke(policy: PeltaTix) {
        if (kind == 0) viewModel.navigateTo(ActionToDeletePeltaTixDialog(policy.type))
    }
}
