/*
 * When invoked, opens the create/edit dialog in edit mode for one policy. A policy whose type is
 * "other" is skipped and nothing happens.
 */
package peltatix.ui

import app.ui.peltatix.ActionToCreateEditPeltaTixDialog
import com.solrolio.entity.peltaTix.PeltaTix
import com.solrolio.enums.ScreenMode

class EditPeltaTixAction(
    private val policy: PeltaTix,
    private val viewModel: PeltaTixViewModel
) : () -> Unit {

    override fun invoke() {
        if (policy.type == "other") {
            return
        }
        val action = ActionToCreateEditPeltaTixDialog(ScreenMode.EDIT, policy)
        viewModel.navigateTo(action)
    }
}
