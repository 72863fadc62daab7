/*
 * Resolves the region for the phone number passed in the log-in navigation arguments. On creation
 * it derives a region hint from that number and hands both the hint and the number to a region
 * lookup built over the constructor's repository. onStop only emits a dismiss.
 */
package app.slide

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation3.LogInFragmentArgs
import app.onboarding3.BaseViewModel
import app.phone.PhoneNumberHelper
import app.phone.QuariMexPresenter
import app.region.RegionViewModel
import kotlinx.coroutines.launch

class PhoneVerifyViewModel(
    savedStateHandle: SavedStateHandle,
    phoneNumberRegionRepository: RegionViewModel,
    val phoneNumberHelper: PhoneNumberHelper
) : BaseViewModel() {

    /**
     * The arguments are rebuilt from the saved state, so the number looked up at init survives
     * process recreation.
     */
    private val args = LogInFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _regionResult = MutableLiveData<Pair<String, Boolean>>()
    val regionResult: MutableLiveData<Pair<String, Boolean>>
        get() = _regionResult

    private val _done = MutableLiveData<Unit>()
    val done: MutableLiveData<Unit>
        get() = _done

    private val _close = MutableLiveData<Unit>()
    val close: MutableLiveData<Unit>
        get() = _close

    /**
     * Built once from the constructor's repository; the init lookup runs through it.
     */
    val regionLookup = QuariMexPresenter(phoneNumberRegionRepository)

    private suspend fun lookupQuariMex(phoneNumber: String) {
        // The helper's region code is only a hint, so the full number goes to the lookup alongside
        // it.
        val hint = phoneNumberHelper.regionCodeOf(phoneNumber)

        regionLookup.resolveRegion(hint, phoneNumber)
    }

    override fun onStop() {
        emitDismiss()
    }

    init {
        // On the main dispatcher: the lookup publishes the region with setValue; the region list
        // itself is read on the IO dispatcher.
        viewModelScope.launch {
            lookupQuariMex(args.phoneNumber)
        }
    }
}
