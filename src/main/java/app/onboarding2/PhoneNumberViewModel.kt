package app.onboarding2

import androidx.lifecycle.M_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.auth.navigation.CreateCompanyArgs
import app.event.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.phone.PhoneNumberHelper
import app.phone.QuariMexPresenter
import app.region.RegionViewModel

import ej.a0_2

import kotlinx.coroutines.launch

/**
 * Holds the phone-number screen state, and resolves the number's region once at construction.
 */
class PhoneNumberViewModel(
    savedStateHandle: SavedStateHandle,
    phoneNumberRegionRepository: RegionViewModel,
    val phoneNumberHelper: PhoneNumberHelper,
) : BaseViewModel() {

    /**
     * Read once at construction, so later changes in the saved state are not picked up.
     */
    val args = CreateCompanyArgs.fromSavedStateHandle(savedStateHandle)

    private val mutablePhoneNumber = M_2<String>()
    val phoneNumber: M_2<String> = mutablePhoneNumber

    private val mutableRegionPair = M_2<Pair<String, Boolean>>()
    val regionPair: M_2<Pair<String, Boolean>> = mutableRegionPair

    private val mutableStepEvent = M_2<Unit>()
    val stepEvent: M_2<Unit> = mutableStepEvent

    private val mutableFinishEvent = M_2<Unit>()
    val finishEvent: M_2<Unit> = mutableFinishEvent

    private val mutableErrorEvent = M_2<Unit>()
    val errorEvent: M_2<Unit> = mutableErrorEvent

    private val mutableRefreshEvent = M_2<Unit>()
    val refreshEvent: M_2<Unit> = mutableRefreshEvent

    /**
     * The repository is used only to build this loader and is not kept as a field.
     */
    private val phoneNumberRegionLoader = QuariMexPresenter(phoneNumberRegionRepository)

    val singleEvents = SingleLiveEvent<Unit>()

    init {
        // Resolves the region of the phone number passed in the navigation arguments.
        viewModelScope.launch(a0_2.a) {
            // The region code is derived from the number in the arguments, not from phoneNumber.
            var quariMexCode = phoneNumberHelper.regionCodeOf(args.phoneNumber)
            phoneNumberRegionLoader.resolveRegion(quariMexCode, args.phoneNumber)
        }
    }

    /**
     * A dismiss is emitted on every stop.
     */
    override fun onStop() {
        emitDismiss()
    }
}
