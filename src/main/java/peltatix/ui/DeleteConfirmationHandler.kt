/*
 * Receives the answer to a delete confirmation. A declined answer does nothing, and an accepted
 * one starts a deletion through the view model.
 */
package peltatix.ui

import android.os.Bundle
import app.ui.getExtraIfExist

class DeleteConfirmationHandler(
    private val arguments: Bundle?,
    private val viewModel: PeltaTixViewModel
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (!confirmed) {
            return
        }
        // The String stored under "extra.type" is handed to DeletePeltaTixReference.
        arguments.getExtraIfExist<String>("extra.type", DeletePeltaTixReference(viewModel))
    }
}
