/*
 * Loads one employee by the required userId argument and exposes their phone and emergency contact
 * as LiveData for a contact-info screen. Creation launches loadUser, which fetches the user from
 * HeadOfficeRepository and stores it in employee and session.currentUser. It then fills the phone
 * fields and derives the emergency-contact flags in updateEmergencyState. validateEmergency and
 * onBackPressed use canRefresh to choose between refetching the user and recomputing from the
 * cached one. pendingPhoneError and phoneErrorShown decide whether the phone-number error dialog
 * opens. Some LiveData are set with value and others with postValue, so the posted ones reach
 * observers later.
 */
package com.solrolio.viewModel.employee.employeeProfile

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.solrolio.R
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.user.User
import ga.UserSession
import kotlinx.coroutines.launch
import n5.StringUtils
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import repository.HeadOfficeRepository
import app.core.IntentFactory

class EmployeeContactInfoViewModel(
    savedStateHandle: SavedStateHandle,
    private val session: UserSession,
    private val api: HeadOfficeRepository,
    private val intentUtils: IntentFactory
) : BaseViewModel() {
    // Required navigation argument, validated the same way as the generated nav args
    val userId: String = run {
        // Throwing here fails ViewModel creation before loadUser could request a user with no id;
        // a key present with a null value is rejected separately below.
        if (!savedStateHandle.contains("userId")) {
            throw IllegalArgumentException(
                "Required argument \"userId\" is missing and does not have an android:defaultValue"
            )
        }
        savedStateHandle.get<String>("userId")
            ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
    }
    val intentEvent = SingleLiveEvent<Intent>()
    /**
     * Null until the first getUser call returns; every reader goes through safe calls.
     */
    var employee: User? = null
    private var updateRequest: UpdateUserRequest? = null
    /**
     * Decides in validateEmergency and onBackPressed whether to refetch the user or only recompute
     * from the cached employee.
     */
    private var canRefresh = false
    /**
     * pendingPhoneError asks for the error dialog and is cleared after every validateEmergency;
     * phoneErrorShown blocks the dialog while it is true.
     */
    private var pendingPhoneError = false
    private var phoneErrorShown = false


    val phone = MutableLiveData<String?>()

    /**
     * formattedPhone and formattedPhoneEdit always get the same value: true when the loaded phone
     * is empty.
     */
    val formattedPhone = MutableLiveData<Boolean>()
    val formattedPhoneEdit = MutableLiveData<Boolean>()
    val emergencyIncomplete = MutableLiveData<Boolean>()
    val emergencyValid = MutableLiveData<Boolean>()
    val emergencyValidEdit = MutableLiveData<Boolean>()
    val navigationEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()
    val emergencyEmpty = MutableLiveData<Boolean>()
    val emergencyName = MutableLiveData<String?>()
    val emergencyPhone = MutableLiveData<String?>()
    val emergencyNameVisible = MutableLiveData<Boolean>()
    val emergencyPhoneVisible = MutableLiveData<Boolean>()
    val loadingPhone = MutableLiveData<Boolean>()
    val loadingEmergency = MutableLiveData<Boolean>()


    init {
        viewModelScope.launch { loadUser() }
    }

    /**
     * populateFields runs before updateEmergencyState; the value setters work here because
     * viewModelScope resumes on the main dispatcher after getUser.
     */
    private suspend fun loadUser() {
        employee = api.getUser(userId)
        populateFields()
        updateEmergencyState()
    }

    /**
     * Skips populateFields, so phone, formattedPhone and updateRequest keep their first-load
     * values and only the emergency fields follow the refetched user.
     */
    private suspend fun refreshUser() {
        employee = api.getUser(userId)
        updateEmergencyState()
    }

    private fun setLoading(value: Boolean) {
        loadingPhone.postValue(value)
        loadingEmergency.postValue(value)
    }

    private fun setEmergencyValid(value: Boolean){
        emergencyValid.postValue(value)
        emergencyValidEdit.postValue(value)
    }

    private fun populateFields() {
        employee?.let { user ->
            session.currentUser = user
            updateRequest = UpdateUserRequest(user.id)
            phone.value = user.phone
            formattedPhone.value = StringUtils.isEmpty(user.phone)
            formattedPhoneEdit.value = StringUtils.isEmpty(user.phone)
        }
    }

    /**
     * Example: with canEditContact true and a contact that has a name but no phone,
     * needsEmergencyInfo is true and both valid flags post true.
     */
    fun validateEmergency() {
        clearErrors()

        val needsEmergencyInfo = session.canEditContact()
                && (StringUtils.isEmpty(employee?.emergency?.phone) || StringUtils.isEmpty(employee?.emergency?.name))

        setLoading(false)
        setEmergencyValid(needsEmergencyInfo)
        // Because pendingPhoneError is reset at the end of this method, one pending error causes
        // at most one navigation.
        if (!phoneErrorShown && pendingPhoneError) {
            navigate(
                ActionOnlyNavDirections(R.id.action_employeeInfoFragment_to_phoneNumberErrorDialog)
            )
        }
        // On the refresh path the emergency fields are recomputed only after the refetch finishes.
        if (canRefresh) {
            viewModelScope.launch { refreshUser() }
        } else {
            updateEmergencyState()
        }

        pendingPhoneError = false
    }

    /**
     * Example: name set and phone null gives needsEmergencyInfo true and emergencyMissing false;
     * emergencyIncomplete becomes true, and emergencyValid is true only when canEditContact is
     * true.
     */
    private fun updateEmergencyState() {
        val emergency = employee?.emergency
        val needsEmergencyInfo = StringUtils.isEmpty(emergency?.phone) || StringUtils.isEmpty(emergency?.name)
        val emergencyMissing = session.canEditContact() &&
                emergency?.phone.isNullOrEmpty() && emergency?.name.isNullOrEmpty()
        // A null name or phone leaves the earlier LiveData value in place; it is not cleared.
        if (emergency?.name != null) {
            emergencyName.value = emergency.name
        }
        if (emergency?.phone != null) {
            emergencyPhone.value = emergency.phone
        }
        // True whenever the session can edit contacts, whatever the contact holds.
        emergencyIncomplete.value = session.canEditContact()
                || StringUtils.isEmpty(emergency?.phone) || StringUtils.isEmpty(emergency?.name)

        emergencyEmpty.value = emergencyMissing
        setEmergencyValid(session.canEditContact() && needsEmergencyInfo)

        emergencyNameVisible.postValue(needsEmergencyInfo)
        emergencyPhoneVisible.postValue(needsEmergencyInfo)
    }


    /**
     * When canRefresh is set, a success bundle goes out under the refresh key and a refetch
     * starts; navigateUp runs in every case.
     */
    override fun onBackPressed() {
        if (canRefresh) {
            val result = bundleOf("key.success" to true)
            setFragmentResult(result, "key.action.refresh.employee.profile")
            viewModelScope.launch { refreshUser() }
        }
        navigateUp()
    }


}
