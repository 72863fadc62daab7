/*
 * Holds the state of two forms: a manual invite and a register form. The submitters and the role
 * handler read these requests and replace them after each success. On success they also signal the
 * Unit LiveData below so the fields get cleared. inviteEnabled and registerEnabled carry whether
 * each form has its required values. Creation starts phone region resolution in the background.
 */
package app.user.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.camera.CompanyProgressSync
import app.livedata.SingleLiveEvent
import app.media.capture.AssignableRolesProvider
import app.onboarding3.BaseViewModel
import app.phone.PhoneNumberHelper
import app.phone.QuariMexPresenter
import app.photos2.FallbackPhotoParts
import app.region.RegionViewModel
import app.sync2.UserRepository
import app.ui.isNonEmpty
import com.solrolio.entity.request.InviteUserManuallyRequest
import com.solrolio.entity.request.RegisterUserRequest
import com.solrolio.entity.role.AssignableUserRole
import com.solrolio.enums.UserRole
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserInviteViewModel(
    val userRepository: UserRepository,
    val userCompanyUpdateHelper: CompanyProgressSync,
    val requestBuilder: FallbackPhotoParts,
    val userRoleProvider: AssignableRolesProvider,
    phoneNumberRegionRepository: RegionViewModel,
    val phoneNumberHelper: PhoneNumberHelper
) : BaseViewModel() {
    /**
     * This object is replaced after each successful submit, so code must read it through the
     * property instead of keeping the old instance.
     */
    var inviteRequest = InviteUserManuallyRequest()
    var registerRequest = RegisterUserRequest()

    val inviteEnabled = MutableLiveData<Boolean>()
    val registerEnabled = MutableLiveData<Boolean>()
    val selectedRole = MutableLiveData<UserRole>()


    /**
     * These act as triggers: the submitters post to them through signalAsync after a success, and
     * the Unit value carries no data.
     */
    val clearFirstName = MutableLiveData<Unit>()
    val clearLastName = MutableLiveData<Unit>()
    val clearPhone = MutableLiveData<Unit>()
    val clearRole = MutableLiveData<Unit>()
    val clearRegisterName = MutableLiveData<Unit>()

    val inviteEvent = SingleLiveEvent<Unit>()
    val registerEvent = SingleLiveEvent<Unit>()

    val phoneNumberValidator = QuariMexPresenter(
        phoneNumberRegionRepository
    )
    val roleOptions = SingleLiveEvent<Pair<Int, Array<AssignableUserRole>>>()
    val roleEvent = SingleLiveEvent<Unit>()

    /**
     * The payload is two Int values and the name from the sent request.
     */
    val successMessage = SingleLiveEvent<Triple<Int, Int, String>>()

    /** The phone field's region picker, its keyboard after a region is picked, and a number its region rejects. */
    val regionPickerSignal = SingleLiveEvent<Unit>()
    val phoneKeyboardSignal = SingleLiveEvent<Unit>()
    val invalidPhoneSignal = SingleLiveEvent<Unit>()


    /**
     * This is posted after every successful submit of either form, alongside that form's field
     * clear signals.
     */
    val resetEvent = MutableLiveData<Unit>()
    init {
        // Runs once at creation on Dispatchers.Default, with both arguments null.
        viewModelScope.launch(Dispatchers.Default) {
            phoneNumberValidator.resolveRegion(null, null)
        }
    }



    /**
     * The form is enabled only when first name, last name and phone pass isNonEmpty and a role is
     * set. For example, if the role is still null, the value is false even when all three text
     * fields are filled.
     */
    fun validateInviteForm() {
        inviteEnabled.value =
            inviteRequest.firstName.isNonEmpty() &&
                    inviteRequest.lastName.isNonEmpty() &&
                    inviteRequest.phone.isNonEmpty() &&
                    inviteRequest.role != null
    }

}
