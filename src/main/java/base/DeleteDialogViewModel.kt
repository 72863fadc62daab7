package base

import android.os.Bundle
import app.bundle.BundleFactory
import app.clockin.SpanPropertiesFactory
import app.onboarding3.SpanPropertiesFormViewModel

/**
 * Base of the older delete-dialog view models (com.solrolio.viewModel.dialog.delete). It is a
 * [SpanPropertiesFormViewModel], so BaseDeleteDialogFragment hosts them: [message] is the span
 * part of the dialog's message, [confirmationKey] the request key under which the answer is
 * posted, and [buildArguments] the bundle that goes with it.
 */
abstract class DeleteDialogViewModel(spanPropertiesBuilder: SpanPropertiesFactory) :
    SpanPropertiesFormViewModel(spanPropertiesBuilder) {

    abstract val message: String

    abstract val confirmationKey: String

    open fun buildArguments(): Bundle = BundleFactory.create()

    final override fun getSpanKey(): String = message

    final override fun getSpanTitle(): String = confirmationKey

    final override fun createArguments(): Bundle = buildArguments()
}
