package app.onboarding3

import android.os.Bundle

/**
 * Base for the view models of dialogs. The dialog observes [event] and closes when it fires;
 * Yes and No both close it unless a subclass does more first.
 */
abstract class DialogViewModel : EventViewModel() {

    open fun onYesClicked() {
        dismiss()
    }

    open fun onNoClicked() {
        dismiss()
    }

    /** Closes the dialog. */
    fun dismiss() {
        notifyEvent()
    }

    /** Hands [bundle] to whoever listens for [requestKey]; set it before dismissing. */
    fun setResult(bundle: Bundle, requestKey: String) {
        postResult(bundle, requestKey)
    }
}
