/*
 * Drives an employee profile screen: applyUser copies currentUser's phone into LiveData, and
 * updateEmergencyState and publishEmergencyState derive the emergency-contact fields and their
 * visibility from currentUser and the checker's canEditUser(). The flags pendingRefresh, firstLoad
 * and toastShown decide whether updateEmergencyState navigates and whether it submits an update
 * instead of publishing. onRetryClicked may report a refresh result before it navigates back.
 * Methods that call setValue must run on the main thread, because LiveData requires it there.
 */
package app.profile2

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.IntentFactory
import app.media.capture.UserPermissionChecker
import androidx.navigation.ActionOnlyNavDirections
import app.onboarding3.BaseViewModel
import app.sync2.UserRepository
import app.ui.isNonEmpty
import app.bundle.BundleFactory
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.user.User
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent

class EmployeeProfileViewModel3(
    savedStateHandle: SavedStateHandle,
    val availabilityProvider: UserPermissionChecker,
    val userRepository: UserRepository,
    val intentUtils: IntentFactory,
) : BaseViewModel() {

    /**
     * Construction fails with IllegalArgumentException when the "userId" key is absent or maps to
     * null, so every later use sees a non-null id.
     */
    val userId: String = run {
        if (!savedStateHandle.contains("userId")) {
            throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
        }
        savedStateHandle.get<String>("userId")
            ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
    }
    var currentUser: User? = null
    var updateRequest: UpdateUserRequest? = null

    var pendingRefresh: Boolean = false
    var firstLoad: Boolean = false
    var toastShown: Boolean = false

    val phone: MutableLiveData<String?> = MutableLiveData()

    val _phoneEmptyFlag: MutableLiveData<Boolean> = MutableLiveData()

    val _phoneOnly: MutableLiveData<Boolean> = MutableLiveData()

    val _phoneAndEmergency: SingleLiveEvent<Intent> = SingleLiveEvent()

    val _emergencyMissingPhone: MutableLiveData<Boolean> = MutableLiveData()

    val loadingDataVisibility: MutableLiveData<Boolean> = MutableLiveData()
    val submittingDataVisibility: MutableLiveData<Boolean> = MutableLiveData()

    val _emergencyButtonVisibility: MutableLiveData<Boolean> = MutableLiveData()

    val _emergencyBlockVisibility: MutableLiveData<Boolean> = MutableLiveData()

    val _navigateBack: SingleLiveEvent<Unit> = SingleLiveEvent()

    val _scrollToTop: SingleLiveEvent<Unit> = SingleLiveEvent()

    val _emergencyPhoneEmpty: MutableLiveData<Boolean> = MutableLiveData()

    val _emergencyName: MutableLiveData<String?> = MutableLiveData()

    val _emergencyPhone: MutableLiveData<String?> = MutableLiveData()

    val _emergencyPhoneEmptyFlag: MutableLiveData<Boolean> = MutableLiveData()
    val _emergencyPhoneEmptyHint: MutableLiveData<Boolean> = MutableLiveData()

    init {
        loadUser()
    }

    fun setLoading(isLoading: Boolean) {
        loadingDataVisibility.setValue(isLoading)
        submittingDataVisibility.setValue(isLoading)
    }

    fun setEmergencyVisible(visible: Boolean) {
        _emergencyBlockVisibility.setValue(visible)
        _emergencyButtonVisibility.setValue(visible)
    }

    /**
     * Does nothing while currentUser is null. Otherwise it hands the user to the checker, restarts
     * updateRequest with only the user's id, and gives both phone flags the same value.
     */
    fun applyUser() {
        currentUser?.let { user ->
            availabilityProvider.otherUser = user
            updateRequest = UpdateUserRequest(user.id)
            phone.postValue(user.phone)
            _phoneEmptyFlag.postValue(user.phone.isNonEmpty())
            _phoneOnly.postValue(user.phone.isNonEmpty())
        }
    }

    fun updateEmergencyState() {
        triggerResetNow()
        // The block is shown only for an editable user with a non-empty emergency phone or name,
        // which is the same condition publishEmergencyState rebuilds.
        val show = availabilityProvider.canEditUser() && run {
            val emergencyPhone = currentUser?.emergency?.phone
            emergencyPhone.isNonEmpty() || currentUser?.emergency?.name.isNonEmpty()
        }
        setLoading(false)
        setEmergencyVisible(show)
        // Navigation happens only on a first load while toastShown is still false; firstLoad is
        // cleared at the end, so later calls skip it.
        if (!toastShown && firstLoad) {
            navigateTo(ActionOnlyNavDirections(2131361890))
        }
        // With a refresh pending, the update is submitted instead of the emergency fields being
        // published.
        if (pendingRefresh) {
            submitUserUpdate()
        } else {
            publishEmergencyState()
        }
        firstLoad = false
    }

    /**
     * Example: an editable user whose emergency name and phone are both null gives bothMissing
     * true, and nothing is posted to _emergencyName or _emergencyPhone, so those keep whatever
     * values they held before.
     */
    fun publishEmergencyState() {
        val emergencyPhone = currentUser?.emergency?.phone
        val emergencyName = currentUser?.emergency?.name
        val phoneFilled = emergencyPhone.isNonEmpty() || emergencyName.isNonEmpty()
        val isEditable = availabilityProvider.canEditUser()
        val bothMissing = isEditable && emergencyPhone.isNullOrEmpty() && emergencyName.isNullOrEmpty()

        currentUser?.emergency?.let { info ->
            info.name?.let { _emergencyName.postValue(it) }
            info.phone?.let { _emergencyPhone.postValue(it) }
        }

        // These postValue updates reach observers later, after the setValue calls below have
        // already applied.
        _emergencyPhoneEmpty.postValue(isEditable || phoneFilled)
        _emergencyPhoneEmptyFlag.postValue(bothMissing)
        setEmergencyVisible(isEditable && phoneFilled)
        _emergencyMissingPhone.setValue(phoneFilled)
        _emergencyPhoneEmptyHint.setValue(phoneFilled)
    }

    /**
     * Back navigation happens on every click; the success bundle and the resubmission happen only
     * when a refresh is pending.
     */
    public override fun onRetryClicked() {
        if (pendingRefresh) {
            postResult(BundleFactory.create("key.success" to true), "key.action.refresh.employee.profile")
            submitUserUpdate()
        }
        navigateBack()
    }
}
