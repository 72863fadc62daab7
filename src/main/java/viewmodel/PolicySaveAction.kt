/*
 * Reads the edit form into a PeltaTixRequest and posts it under the update keys in edit mode or
 * the create keys otherwise, then closes the dialog.
 */
package viewmodel

import androidx.core.os.bundleOf
import com.solrolio.entity.request.PeltaTixRequest
import peltatix.ui.PeltaTixViewModel

/** The create/edit dialog's save: hands the policy to the list screen (which sends it) and closes. */
class PolicySaveAction(private val viewModel: PeltaTixViewModel) : () -> Unit {
    override fun invoke() {
        val policy = viewModel.selectedPolicy()
        // Paid and unpaid are true only when their LiveData holds true, so an unset value counts
        // as false; with no selected policy the type is null and enabled defaults to true.
        val request = PeltaTixRequest(
            title = viewModel.policyName.trim(),
            type = policy?.type,
            isPaid = viewModel.paidChecked.value == true,
            isUnpaid = viewModel.unpaidChecked.value == true,
            isEnabled = policy?.isEnabled ?: true
        )
        if (viewModel.isEditMode) {
            viewModel.sendResult(bundleOf("key.time.off.policy.update" to request), "result.time.off.policy.update")
        } else {
            viewModel.sendResult(bundleOf("key.time.off.policy.create" to request), "result.time.off.policy.create")
        }
        viewModel.cancel()
    }
}
