/*
 * Shows a searchable list of QuickBooks users, lets several be picked, and sends a sync request
 * for the picked ids. Taps in the list adapter edit the view model's selectedUserIds set,
 * republish the visible users and drive syncEvent. Observers then bind loading, users and
 * syncEvent back to the loading view, the list and the done button. Search text, the done button
 * and a dialog-close fragment result each launch their work in viewModelScope.
 */
package com.solrolio.view.fragment.syncProjects

import app.adapters.UserListAdapter
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.solrolio.R
import com.solrolio.databinding.FragmentSyncQuickBooksUserListBinding
import decoration.SpacingDecoration
import app.integration.QuickBooksUserViewModel
import app.integration.delayedRefresh
import app.integration.filterUsersCoroutine
import app.integration.syncRequestCoroutine
import kotlinx.coroutines.launch
import app.ui.applyBottomMarginInset
import app.ui.applyTopMarginInsets
import app.ui.bindSearch
import app.ui.setOnSingleClick
import app.ui.setupVerticalList

class SyncQuickBooksUserListFragment :
    Hilt_SyncQuickBooksUserListFragment<FragmentSyncQuickBooksUserListBinding>(
        FragmentSyncQuickBooksUserListBinding::inflate
    ) {

    private val fragmentOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * Scopes the view model to this fragment's own store, using the fragment's default factory and
     * creation extras.
     */
    private val viewModelLazy = ViewModelLazy(
        QuickBooksUserViewModel::class,
        { fragmentOwner.viewModelStore },
        {
            (fragmentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
        {
            (fragmentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    )

    private val adapter by lazy {
        // Toggles the clicked user's selection and enables the done button while any is selected
        UserListAdapter { user ->
            val vm = viewModel
            // A tap adds an absent id and removes a present one, so a second tap on the same user
            // undoes the first.
            vm.selectedUserIds.apply {
                if (contains(user.id)) remove(user.id) else add(user.id)
            }
            vm.publishVisibleUsers()
            // syncEvent tracks whether any id is still selected; for example, deselecting the last
            // user sets it false and disables the done button.
            vm.syncEvent.value = vm.selectedUserIds.isNotEmpty()
        }
    }

    override fun onPostSetup() {
        // Handle dialog result notifications
        setFragmentResultListener("key.sync.user.dialog.close") { _, _ ->
            val vm = viewModel
            // Launching in viewModelScope lets the refresh finish even if this fragment's view is
            // destroyed first.
            vm.viewModelScope.launch {
                delayedRefresh(vm)
            }
        }
    }

    override fun setupViews() {
        binding.backBtn.applyTopMarginInsets()
        binding.doneBtn.applyBottomMarginInset()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        binding.searchET.bindSearch(viewLifecycleOwner) { query ->
            val vm = viewModel
            vm.viewModelScope.launch {
                vm.filterUsersCoroutine(query)
            }
        }

        binding.backBtn.setOnSingleClick { viewModel.navigateBack() }

        binding.doneBtn.setOnSingleClick {
            val vm = viewModel
            // Only a non-empty selection is sent, whatever the button's enabled state.
            if (vm.selectedUserIds.isNotEmpty()) {
                vm.viewModelScope.launch {
                    vm.syncRequestCoroutine()
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val vm = viewModel
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // binding is not touched afterwards.
        vm.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.loadingView.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        vm.users.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }
        vm.syncEvent.observe(viewLifecycleOwner) { isEnabled ->
            binding.doneBtn.isEnabled = isEnabled
        }
    }

    override fun setupBindings() {
        val gap = resources.getDimensionPixelSize(R.dimen.dp14)
        // Spaces the list items using the dp14 dimension converted to pixels.
        binding.employeeRV.setupVerticalList(adapter, SpacingDecoration(0, gap, 7))
    }

    override val viewModel: QuickBooksUserViewModel get() = viewModelLazy.value
}
