/*
 * Holds the LiveData and one-shot events for picking phone contacts to invite. At construction it
 * publishes the isForUserMerging argument and registers itself as the contacts helper's load and
 * sync-error callbacks. Loaded contacts go to contactsList, and sync errors raise the snackbar
 * event. Clearing the ViewModel cancels the helper's coroutine scope.
 */
package com.solrolio.viewModel.employee.inviteEmployee

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import ba.ContactSyncHelper
import app.clockin.ClockInOutRequestBuilder
import com.solrolio.entity.contact.PhoneContact
import app.camera.CompanyProgressSync
import dagger.hilt.android.lifecycle.HiltViewModel
import ga.ContactsHelper
import kotlinx.coroutines.cancel
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import repository.HeadOfficeRepository
import javax.inject.Inject

@HiltViewModel
class InviteContactsViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val userDataHelper: HeadOfficeRepository,
    private val contactsHelper: ContactsHelper,
    private val contactSyncHelper: ContactSyncHelper,
    private val inviteHelper: ClockInOutRequestBuilder,
    private val userCompanyUpdateHelper: CompanyProgressSync
) : BaseViewModel() {

    val isForUserMergingEvent = SingleLiveEvent<Boolean>()
    val contactsList = MutableLiveData<List<PhoneContact>>()
    val selectedContact = MutableLiveData<PhoneContact>()
    val filteredContacts = MutableLiveData<List<PhoneContact>>()
    val openSettingsEvent = SingleLiveEvent<Boolean>()
    val showEmptyStateEvent = SingleLiveEvent<Boolean>()
    val showSnackbarEvent = SingleLiveEvent<Boolean>()
    val finishEvent = SingleLiveEvent<Boolean>()
    val isEmptyState = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val successMessage = MutableLiveData<Unit>()
    val errorMessage = MutableLiveData<Unit>()

    // Optional "isForUserMerging" navigation argument, false when absent
    private val isForUserMergingLazy = lazy {
        // An absent key means false, but a key present with a null value throws.
        if (savedStateHandle.contains("isForUserMerging")) {
            savedStateHandle.get<Boolean>("isForUserMerging")
                ?: throw IllegalArgumentException("Argument \"isForUserMerging\" of type boolean does not support null values")
        } else {
            false
        }
    }
    private val selectedPhones = ArrayList<PhoneContact>()
    private val invitedPhones = ArrayList<PhoneContact>()
    private val pendingPhones = ArrayList<PhoneContact>()

    private var currentPage = 1
    private val pageSize = 25
    var isSyncing = false

    init {
        // Reading the lazy here evaluates it during init, so a null argument fails at
        // construction.
        isForUserMergingEvent.value = isForUserMergingLazy.value
        contactsHelper.onContactsLoaded = ::handleContactsLoaded
        contactsHelper.onSyncError = ::handleContactsSyncError
    }

    private fun handleContactsLoaded(contacts: List<PhoneContact>) {
        // Both callbacks use postValue, so the helper may invoke them from a background thread.
        contactsList.postValue(contacts)
    }

    private fun handleContactsSyncError() {
        showSnackbarEvent.postValue(true)
    }

    override fun onCleared() {
        // Cancelling the helper's scope before the base cleanup stops coroutines launched there
        // together with this ViewModel.
        contactsHelper.scope.cancel()
        super.onCleared()
    }
}
