package dialog

import android.os.Bundle
import app.bundle.BundleFactory
import app.clockin.SpanPropertiesFactory
import app.onboarding3.SpanPropertiesViewModel

/**
 * Base of the older confirm-dialog view models (com.solrolio.viewModel.dialog.confirm). It is a
 * [SpanPropertiesViewModel], so BaseConfirmDialogFragment hosts these view models as it hosts the
 * app.confirm ones: the span text is the message part that the dialog styles, the dialog tag is
 * the request key under which the answer is posted, and the arguments are the bundle that goes
 * with the answer.
 *
 * The older view models name these three things in more than one way (bodyText, buildMessage or
 * title; getDialogTag, dialogKey or confirmationTag; buildArguments, toBundle or savedArgs). Each
 * overrides one name of each kind; the others hand on to it, so any one of them is enough.
 */
abstract class SpanDialogViewModel(spanPropertiesBuilder: SpanPropertiesFactory) :
    SpanPropertiesViewModel(spanPropertiesBuilder) {

    /** The span part of the message; empty when the dialog builds its text itself. */
    open val bodyText: String
        get() = buildMessage()

    open fun buildMessage(): String = title

    open val title: String
        get() = ""

    /** The request key under which the dialog posts its answer. */
    open fun getDialogTag(): String = dialogKey()

    open fun dialogKey(): String = confirmationTag

    open val confirmationTag: String
        get() = ""

    /** The arguments that go back with the answer; none unless a subclass adds them. */
    open fun buildArguments(): Bundle = toBundle()

    open fun toBundle(): Bundle = savedArgs() ?: BundleFactory.create()

    open fun savedArgs(): Bundle? = null

    /** Called once the span properties are loaded, for view models that show more spans. */
    open fun updateSpanText() {
        updateLabels()
    }

    open fun updateLabels() {
    }

    final override fun getSpanKey(): String = bodyText

    final override fun getSpanTitle(): String = getDialogTag()

    final override fun createArguments(): Bundle = buildArguments()

    override fun loadSpanProperties() {
        super.loadSpanProperties()
        updateSpanText()
    }
}
