/*
 * Drives the contact-picking invite screen: on creation it requests the contacts permission,
 * groups the phone's contacts and posts them a page at a time to LiveData the screen observes.
 * Selection changes go to ContactSelectionHandler with this model; RegisterContactsCoroutine turns
 * selectedContacts into one registration request, and LoadMoreCoroutine widens the posted page
 * using page and pageSize.
 */
package app.user.register

import activity.ActivityProvider
import android.Manifest
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.camera.CompanyProgressSync
import app.clockin.ClockInOutRequestBuilder
import app.clockin.ContactGrouper
import app.core.IntentFactory
import app.livedata.SingleLiveEvent
import app.media.capture.PhoneNumberFetcher
import app.onboarding3.BaseViewModel
import app.permission.PermissionRequester
import app.sync2.UserRepository
import app.ui.replaceAll
import com.solrolio.view.fragment.employee.inviteEmployee.ContactSelectionHandler
import com.solrolio.R
import com.solrolio.entity.contact.PhoneContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactInviteViewModel(
    savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val contactProvider: PhoneNumberFetcher,
    val phoneContactBuilder: ContactGrouper,
    val requestBuilder: ClockInOutRequestBuilder,
    val userCompanyUpdateHelper: CompanyProgressSync,
    val permissionChecker: PermissionRequester,
    val intentUtils: IntentFactory,
    val activityLauncher: ActivityProvider,
) : BaseViewModel() {

    /**
     * Absent from the saved state means false; present but null throws IllegalArgumentException.
     * The value feeds userMergingFlag and whether canContinue posts true.
     */
    val isForUserMerging: Boolean = if (savedStateHandle.contains("isForUserMerging")) {
        savedStateHandle.get<Boolean>("isForUserMerging")
            ?: throw IllegalArgumentException("Argument \"isForUserMerging\" of type boolean does not support null values")
    } else {
        false
    }
    val userMergingFlag = SingleLiveEvent<Boolean>()
    val contactsLiveData = MutableLiveData<List<PhoneContact>>()
    val selectedContactLiveData = MutableLiveData<PhoneContact>()
    val filteredContactsLiveData = MutableLiveData<List<PhoneContact>>()

    val hasSelection = SingleLiveEvent<Boolean>()
    val canContinue = SingleLiveEvent<Boolean>()
    val showEmptyState = SingleLiveEvent<Boolean>()
    val selectionState = SingleLiveEvent<Boolean>()
    val permissionRequested = MutableLiveData<Boolean>()
    val permissionGranted = MutableLiveData<Boolean>()
    val permissionDenied = MutableLiveData(false)

    val syncEvent = MutableLiveData<Unit>()
    val closeEvent = MutableLiveData<Unit>()

    @get:JvmName("isLoadingContacts") var isLoading = false

    val selectedContacts = mutableListOf<PhoneContact>()

    val contacts = mutableListOf<PhoneContact>()

    /** The whole grouped list (the screen's and the selection handler's name for [contacts]). */
    val allContacts: MutableList<PhoneContact> get() = contacts

    /** The search field's state: its matches, and whether the empty text or the list shows. */
    var isSearching = false
    val searchResults = mutableListOf<PhoneContact>()
    val headerBuilder get() = phoneContactBuilder
    val emptyStateVisible = MutableLiveData<Boolean>()
    val contactListVisible = MutableLiveData<Boolean>()

    val pendingContacts = mutableListOf<PhoneContact>()

    /**
     * One-based page count: the first load posts 25 contacts, and LoadMoreCoroutine raising page
     * to 2 posts the first 50; loadContacts does not reset it.
     */
    var page = 1
    val pageSize = 25

    /**
     * Starts the permission request and load at once, without opening settings on a permanent
     * denial.
     */
    init {
        userMergingFlag.postValue(isForUserMerging)
        loadContacts(openSettingsOnDenial = false)
    }

    private fun loadContacts(openSettingsOnDenial: Boolean) {
        viewModelScope.launch {
            // Only a MissingPermissionsException leads to settings or a message; any other failure
            // in the result is ignored, and the permission is checked again below either way.
            val exception = permissionChecker.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS))
                .exceptionOrNull()
            if (exception is PermissionRequester.MissingPermissionsException) {
                // Settings open only for a permanent denial when requested; every other denial
                // shows the message.
                if (!exception.shouldShowRationale && openSettingsOnDenial) {
                    activityLauncher.resolveActivity(IntentFactory.createAppSettingsIntent("com.solrolio"))
                } else {
                    showMessageResId(R.string.permission_message_storage_denied_permanent)
                }
            }

            if (permissionChecker.hasPermissions(Manifest.permission.READ_CONTACTS)) {
                updatePermissionState(granted = true)

                val contacts = contactProvider.loadContacts()

                withContext(Dispatchers.IO) {
                    // The local contacts shadows the field, so the field is reached through
                    // this@ContactInviteViewModel; the grouped list is stored whole while only the
                    // first pageSize entries are posted.
                    this@ContactInviteViewModel.contacts.replaceAll(phoneContactBuilder.groupContacts(contacts))
                    contactsLiveData.postValue(this@ContactInviteViewModel.contacts.take(pageSize))
                    // Continue is offered right after loading only when not merging users.
                    canContinue.postValue(isForUserMerging.not())
                }
                updatePermissionState(granted = false)
            } else updatePermissionState(granted = false)
        }
    }

    /**
     * Builds a new ContactSelectionHandler for each change, passing this view model.
     */
    fun onPhoneContactSelectionChanged(contact: PhoneContact) = ContactSelectionHandler(this).invoke(contact)

    suspend fun addSelectedEmployees() = RegisterContactsCoroutine()

    fun loadMoreContacts() = LoadMoreCoroutine()

    fun requestContactsAccess(openSettingsOnDenial: Boolean) = loadContacts(openSettingsOnDenial)

    fun onBackClicked() = navigateBack()

    fun updateSelectionState() {
        hasSelection.postValue(selectedContacts.isNotEmpty())
    }

    /**
     * All three flags come from the argument plus a fresh permission check: granted = true posts
     * requested true and the other two false; granted = false posts granted or denied depending on
     * whether READ_CONTACTS is held.
     */
    private fun updatePermissionState(granted: Boolean) {
        val hasPermission = permissionChecker.hasPermissions(Manifest.permission.READ_CONTACTS)
        permissionRequested.postValue(granted)
        permissionGranted.postValue(granted.not() && hasPermission)
        permissionDenied.postValue(granted.not() && hasPermission.not())
    }
}
