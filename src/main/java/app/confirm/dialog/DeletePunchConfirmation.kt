/*
 * Confirmation dialog view model for deleting a punch. It pairs a constant title string with a
 * localized message and returns the punch from DeleteClockInDialogArgs in the result Bundle.
 */
package app.confirm.dialog

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.bundle.BundleFactory.createBundle
import app.clockin.SpanPropertiesFactory
import app.dialogs.args.DeleteClockInDialogArgs
import app.onboarding3.SpanPropertiesFormViewModel
import com.solrolio.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DeletePunchConfirmation @Inject constructor(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle,
) : SpanPropertiesFormViewModel(spanPropertiesBuilder) {
    override fun getSpanKey(): String = message
    private val message: String by lazy { resources.getString(R.string.list2_action_delete_punch) }
    override fun getSpanTitle(): String = "delete.punch.confirmation"

    /**
     * Read at construction, so any failure in reading the arguments happens when the view model is
     * created.
     */
    private val args = DeleteClockInDialogArgs.Companion.SavedStateFactory.fromSavedStateHandle(savedStateHandle)
    /**
     * Unlike DeleteClockInConfirmation, punchOverlap is ignored here; only args.punch goes under
     * "extra.punch".
     */
    override fun createArguments(): Bundle = createBundle(
        "extra.punch" to args.punch
    )
}
