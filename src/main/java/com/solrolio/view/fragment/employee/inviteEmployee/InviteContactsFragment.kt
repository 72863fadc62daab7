/*
 * Lists the phone's contacts so the user can pick some to invite as employees, with search, paging
 * on scroll and removal of picks from a selected-contacts group. User actions go into
 * ContactInviteViewModel, which holds the full list, the search results and the selection. Its
 * LiveData is mapped onto list updates, button state and the visibility of the permission,
 * empty-state and content views. Close and sync events are passed to InviteTabsViewModel, which is
 * shared with the parent fragment.
 */
package com.solrolio.view.fragment.employee.inviteEmployee

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.solrolio.databinding.FragmentInviteContactsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.inviteemployee.PhoneContactAdapter
import app.inviteemployee.SameContactPredicate
import kotlinx.coroutines.launch
import app.listeners.LoadMoreScrollListener
import app.user.register.ContactInviteViewModel
import app.user.register.InviteTabsViewModel
import app.ui.applyBottomMarginInset
import app.ui.applyBottomMarginOffset
import app.ui.applyTopPaddingInsets
import app.ui.bindSearch
import app.ui.indexOfFirstOrNull
import app.ui.replaceAll
import app.ui.setOnSingleClick
import app.ui.setShimmerVisible
import app.ui.setupVerticalList
import java.util.Locale

@AndroidEntryPoint
class InviteContactsFragment :
    Hilt_InviteContactsFragment<FragmentInviteContactsBinding>(FragmentInviteContactsBinding::inflate) {

    private val contactsViewModel by viewModels<ContactInviteViewModel>()
    /**
     * Scoped to the parent fragment, so every child using that owner shares one instance.
     * requireParentFragment throws if this fragment has no parent fragment.
     */
    private val inviteViewModel by viewModels<InviteTabsViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    private val scrollListener = LoadMoreScrollListener()
    /**
     * Built on first use with no locking, which relies on main-thread access. Row selection
     * toggles go straight to the view model's handler.
     */
    private val contactsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PhoneContactAdapter(viewModel::onPhoneContactSelectionChanged)
    }

    /**
     * Lets the base class work with the same fragment-scoped instance used here.
     */
    override val viewModel: ContactInviteViewModel
        get() = contactsViewModel

    override fun setupViews() {
        with(binding) {
            toolbar.applyTopPaddingInsets()
            addEmployeeBTN.applyBottomMarginOffset()
            allowAccessBtn.applyBottomMarginInset()
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        with(binding) {
            addEmployeeBTN.setOnSingleClick {
                with(viewModel) {
                    // The add runs in viewModelScope, so it is cancelled only when the view model
                    // is cleared, not when the view is destroyed.
                    viewModelScope.launch { addSelectedEmployees() }
                }
            }
            searchET.bindSearch(viewLifecycleOwner) { searchQuery ->
                with(viewModel) {
                    // Read by the load-more callback below.
                    isSearching = searchQuery.isNotEmpty()
                    // Case-sensitive match on the lowercased name, header rows excluded
                    val matches = allContacts
                        .filter { !it.isHeader }
                        .filter { contact ->
                            contact.name?.lowercase(Locale.ROOT)
                                ?.contains(searchQuery.lowercase(Locale.ROOT)) == true
                        }
                    // Both sides are lowercased before matching, so the query "AN" matches "Anna"
                    // and "Dan". A contact with a null name never matches. An empty query matches
                    // every non-header contact.
                    searchResults.replaceAll(matches)
                    // The empty state shows when nothing matches, or when there are no contacts at
                    // all and the query is empty.
                    emptyStateVisible.value = searchResults.isEmpty()
                    contactListVisible.value = searchResults.isNotEmpty()
                    // An empty query restores allContacts as stored, with its own headers.
                    // Otherwise headers are rebuilt around the matches only.
                    val contacts = if (searchQuery.isEmpty()) allContacts else headerBuilder.withHeaders(searchResults)
                    contactsLiveData.value = contacts.toList()
                }
            }
            // Paging is disabled while a search filter is active
            scrollListener.onLoadMore = {
                with(viewModel) {
                    if (!isSearching) {
                        viewModelScope.launch { loadMoreContacts() }
                    }
                }
            }
            // Removing a pick clears it from the selection and unsets the flag on the matching
            // entry in allContacts. That entry is then emitted so its row redraws, and the overall
            // selection state is recomputed. If no entry has that contactId, only the selection
            // list changes.
            selectedContactsGroup.removeSelectedContact = { contact ->
                with(viewModel) {
                    selectedContacts.removeIf { it.contactId == contact.contactId }
                    allContacts.firstOrNull { it.contactId == contact.contactId }?.let { phoneContact ->
                        phoneContact.isSelected = false
                        selectedContactLiveData.value = phoneContact
                    }
                    updateSelectionState()
                }
            }
            toolbar.setOnBackBtnClickListener { viewModel.onBackClicked() }
            allowAccessBtn.setOnSingleClick {
                with(viewModel) {
                    viewModelScope.launch { requestContactsAccess(true) }
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            contactsLiveData.observe(viewLifecycleOwner) { contacts ->
                contactsAdapter.submitList(contacts)
            }
            // Redraws only the row for this contact, and the payload limits the rebind to its
            // selection state. If the contact is not in the displayed list, for example because it
            // was filtered out, nothing is redrawn.
            selectedContactLiveData.observe(viewLifecycleOwner) { contact ->
                contactsAdapter.currentList.indexOfFirstOrNull(SameContactPredicate(contact))?.let { position ->
                    contactsAdapter.notifyItemChanged(position, "payload.change.contact.selected.state")
                }
            }
            filteredContactsLiveData.observe(viewLifecycleOwner) { contacts ->
                binding.selectedContactsGroup.setContactsList(contacts)
            }
            // hasSelection controls whether the add button is enabled. canContinue below controls
            // whether it is shown.
            hasSelection.observe(viewLifecycleOwner) { visible ->
                binding.addEmployeeBTN.isEnabled = visible
            }
            canContinue.observe(viewLifecycleOwner) { visibility ->
                binding.addEmployeeBTN.visibility = if (visibility) View.VISIBLE else View.GONE
            }
            userMergingFlag.observe(viewLifecycleOwner) { flag ->
                binding.toolbar.visibility = if (flag) View.VISIBLE else View.GONE
            }
            emptyStateVisible.observe(viewLifecycleOwner) { shouldShow ->
                binding.emptyStateTV.visibility = if (shouldShow) View.VISIBLE else View.GONE
            }
            contactListVisible.observe(viewLifecycleOwner) { visibility ->
                binding.contactRV.visibility = if (visibility) View.VISIBLE else View.GONE
            }
            // The shimmer stays visible while permission is being requested.
            permissionRequested.observe(viewLifecycleOwner) { shouldShow ->
                binding.shimmerLayout.setShimmerVisible(shouldShow)
            }
            permissionGranted.observe(viewLifecycleOwner) { shouldShow ->
                binding.contentLayer.visibility = if (shouldShow) View.VISIBLE else View.GONE
            }
            permissionDenied.observe(viewLifecycleOwner) { shouldShow ->
                binding.noPermissionLL.visibility = if (shouldShow) View.VISIBLE else View.GONE
            }
            // Finishing the invite is the parent's job, launched in the shared view model's scope.
            closeEvent.observe(viewLifecycleOwner) {
                with(inviteViewModel) {
                    viewModelScope.launch { finishInvite() }
                }
            }
            // Sync requests go to the shared parent-scoped view model, not to this fragment's own.
            syncEvent.observe(viewLifecycleOwner) {
                inviteViewModel.onSyncRequested()
            }
        }
    }

    override fun setupBindings() {
        // Attaches the adapter and the paging listener whose onLoadMore is set in
        // setupWindowInsets.
        binding.contactRV.setupVerticalList(adapter = contactsAdapter, loadMoreListener = scrollListener)
    }
}
