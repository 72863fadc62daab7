/*
 * Confirmation dialog view model for deleting a clock-in. The title is a constant string, the
 * message is a localized string, and the result Bundle carries one punch read from navigation
 * state.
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
class DeleteClockInConfirmation @Inject constructor(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle,
) : SpanPropertiesFormViewModel(spanPropertiesBuilder) {
    override fun getSpanKey(): String = message
    private val message: String by lazy { resources.getString(R.string.list2_action_delete_punch) }
    override fun getSpanTitle(): String = "delete.clock.in.confirmation"

    /**
     * Built in the initializer, so anything fromSavedStateHandle throws surfaces when the view
     * model is created.
     */
    private val args = DeleteClockInDialogArgs.Companion.SavedStateFactory.fromSavedStateHandle(savedStateHandle)
    /**
     * Uses punchOverlap when it is non-null; only when it is null does args.punch go under
     * "extra.punch".
     */
    override fun createArguments(): Bundle = createBundle(
        "extra.punch" to (args.punchOverlap ?: args.punch)
    )
}
