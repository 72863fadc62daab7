/*
 * Holds the state of a form for inviting a user manually: validation-error and navigation events,
 * the selected role, and replaceable invite and register request objects. updateSaveEnabled
 * decides from the invite request's fields whether saving is allowed.
 */
package com.solrolio.viewModel.employee.inviteEmployee

import androidx.lifecycle.MutableLiveData
import com.solrolio.entity.request.InviteUserManuallyRequest
import com.solrolio.entity.request.RegisterUserRequest
import com.solrolio.enums.UserRole
import app.camera.CompanyProgressSync
import dagger.hilt.android.lifecycle.HiltViewModel
import ga.RegistrationHelper
import m9.InviteHelper
import n5.hasText
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import repository.HeadOfficeRepository
import javax.inject.Inject

@HiltViewModel
class InviteManuallyViewModel @Inject constructor(
    private val userRepository: HeadOfficeRepository,
    private val userCompanyUpdateHelper: CompanyProgressSync,
    private val inviteHelper: InviteHelper,
    private val registrationHelper: RegistrationHelper
) :
    BaseViewModel() {

    val isSaveEnabled = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val selectedRole = MutableLiveData<UserRole>()
    val firstNameErrorEvent = MutableLiveData<Unit>()
    val lastNameErrorEvent = MutableLiveData<Unit>()
    val phoneErrorEvent = MutableLiveData<Unit>()
    val roleErrorEvent = MutableLiveData<Unit>()
    val successEvent = MutableLiveData<Unit>()
    val clearFormEvent = SingleLiveEvent<Unit>()
    val showRolesEvent = SingleLiveEvent<Pair<Int,Array<UserRole>>>()
    val navigateBackEvent = SingleLiveEvent<Unit>()
    val showTimeDialogEvent = SingleLiveEvent<Triple<Int, Int, String>>()
    val loadingEvent = MutableLiveData<Unit>()
    var isEditing = false
    var inviteRequest = InviteUserManuallyRequest()
    var registerRequest = RegisterUserRequest()

    /**
     * isSaveEnabled is not recomputed on its own, so this must be called after each change to
     * inviteRequest. It sets value, so it must be called on the main thread.
     */
    fun updateSaveEnabled() {
        // All four conditions must hold. For example, filled names and phone with no role still
        // give false.
        isSaveEnabled.value = inviteRequest.firstName.hasText()
                && inviteRequest.lastName.hasText()
                && inviteRequest.phone.hasText()
                && inviteRequest.role != null
    }
}
