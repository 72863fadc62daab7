package app.onboarding.employee

import androidx.lifecycle.M_2

import app.onboarding3.BaseViewModel

/**
 * Exposes toast, dismiss and finish as read-only views of their private holders.
 */
class NavigationViewModel : BaseViewModel() {
    private val mutableToast = M_2<String>()
    val toast: M_2<String> = mutableToast

    private val mutableDismiss = M_2<Unit>()
    val dismiss: M_2<Unit> = mutableDismiss

    private val mutableFinish = M_2<Unit>()
    val finish: M_2<Unit> = mutableFinish

    /**
     * Stopping always emits a dismiss.
     */
    override fun onStop() {
        emitDismiss()
    }
}
