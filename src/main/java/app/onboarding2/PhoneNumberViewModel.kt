/*
 * Drives the phone-number step. On creation it derives a region code from the phone number in the
 * navigation arguments. It then hands the code and the number to the region loader on the Default
 * dispatcher. Each later edit is combined with the loader's selected region into a full number.
 * That number is published with its validity through regionPair. Tapping the region picker
 * navigates to the selector screen.
 */
package app.onboarding2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.auth.navigation.CreateCompanyArgs
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.phone.PhoneNumberHelper
import app.phone.QuariMexPresenter
import app.region.RegionViewModel
import androidx.navigation.ActionOnlyNavDirections
import app.ui.signalAsync
import com.solrolio.R

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.launch

class PhoneNumberViewModel(
    savedStateHandle: SavedStateHandle,
    phoneNumberRegionRepository: RegionViewModel,
    val phoneNumberHelper: PhoneNumberHelper,
) : BaseViewModel() {

    /**
     * These are the create-company arguments restored from saved state; the number they carry
     * seeds the region lookup in init.
     */
    val args = CreateCompanyArgs.SavedStateFactory.fromSavedStateHandle(savedStateHandle)

    private val mutablePhoneNumber = MutableLiveData<String>()
    val phoneNumber: MutableLiveData<String> = mutablePhoneNumber

    private val mutableRegionPair = MutableLiveData<Pair<String, Boolean>>()
    val regionPair: MutableLiveData<Pair<String, Boolean>> = mutableRegionPair

    private val mutableStepEvent = MutableLiveData<Unit>()
    val stepEvent: MutableLiveData<Unit> = mutableStepEvent

    private val mutableFinishEvent = MutableLiveData<Unit>()
    val finishEvent: MutableLiveData<Unit> = mutableFinishEvent

    private val mutableErrorEvent = MutableLiveData<Unit>()
    val errorEvent: MutableLiveData<Unit> = mutableErrorEvent

    private val mutableRefreshEvent = MutableLiveData<Unit>()
    val refreshEvent: MutableLiveData<Unit> = mutableRefreshEvent

    /**
     * Wraps the region repository; its selectedRegion is what onPhoneNumberChanged reads.
     */
    val phoneNumberRegionLoader = QuariMexPresenter(phoneNumberRegionRepository)

    val singleEvents = SingleLiveEvent<Unit>()

    init {
        // Resolves the region of the phone number passed in the navigation arguments.
        viewModelScope.launch(Dispatchers.Default) {
            // The code comes from the raw argument number. The same number is passed along with
            // it, so the loader can pick a region before the user has chosen one.
            var quariMexCode = phoneNumberHelper.regionCodeOf(args.phoneNumber)
            phoneNumberRegionLoader.resolveRegion(quariMexCode, args.phoneNumber)
        }
    }

    /**
     * Each phone edit clears the phone error, then publishes the full number and whether it is
     * valid for the selected region. With no region selected yet nothing is published.
     */
    fun onPhoneNumberChanged(number: String) {
        errorEvent.signalAsync()
        refreshEvent.signalAsync()
        // Both signals above are sent before this check, so they go out even when no region is
        // selected and nothing is published.
        val region = phoneNumberRegionLoader.selectedRegion.value ?: return
        val fullPhone = region.buildFullNumber(number)
        // The first value is the full number built by the region; the second is the helper's check
        // of that number against the region's iso2 code.
        regionPair.value = fullPhone to phoneNumberHelper.isValidForCountry(fullPhone, region.iso2)
    }

    fun onPhoneNumberRegionPickerClicked() {
        // Opens the region selector destination with no arguments.
        navigateTo(ActionOnlyNavDirections(R.id.quariMexSelectorFr))
    }

    override fun onStop() {
        emitDismiss()
    }
}
