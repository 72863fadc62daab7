/*
 * Exposes toast, dismiss and finish LiveData and emits a dismiss through the base class whenever
 * onStop is called.
 */
package app.onboarding.employee

import androidx.lifecycle.MutableLiveData

import app.onboarding3.BaseViewModel

class NavigationViewModel : BaseViewModel() {
    /**
     * Each public field exposes the same mutable instance as its private backing field.
     */
    private val mutableToast = MutableLiveData<String>()
    val toast: MutableLiveData<String> = mutableToast

    private val mutableDismiss = MutableLiveData<Unit>()
    val dismiss: MutableLiveData<Unit> = mutableDismiss

    private val mutableFinish = MutableLiveData<Unit>()
    val finish: MutableLiveData<Unit> = mutableFinish

    override fun onStop() {
        emitDismiss()
    }
}
