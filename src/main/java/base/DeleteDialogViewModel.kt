package base

import android.os.Bundle
import app.bundle.BundleFactory
import app.clockin.SpanPropertiesFactory
import app.onboarding3.DialogViewModel

/**
 * Base of the older delete-dialog view models (com.solrolio.viewModel.dialog.delete). It is a
 * [DialogViewModel], so one instance serves AlertDialogDeleteWithTwoOptionsDialog in both roles:
 * [message] is the span part of the dialog's message, [confirmationKey] the request key under
 * which the answer is posted, and [buildArguments] the bundle that goes with it.
 */
abstract class DeleteDialogViewModel(val spanPropertiesBuilder: SpanPropertiesFactory) : DialogViewModel() {

    abstract val message: String

    abstract val confirmationKey: String

    open fun buildArguments(): Bundle = BundleFactory.create()
}
