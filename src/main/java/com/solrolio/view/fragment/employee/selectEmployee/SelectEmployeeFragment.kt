/*
 * Lets the user pick employees from a searchable list and sends the chosen ones back to the
 * previous screen. The view model keeps the selected ids in a shared mutable set,
 * initialSelectedIds. The row click handler, the select-all button and the submit button all read
 * or change that set. After each change, the view model's applyFilter and updateSelectionState are
 * called in that order. LiveData observers then push the new lists, title and visibility flags
 * back into the views.
 */
package com.solrolio.view.fragment.employee.selectEmployee

import app.ui.applyBottomMarginInset
import app.ui.applyTopPaddingInsets
import app.ui.bindSearch
import app.ui.hideShimmerLayout
import app.ui.replaceAllElements
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import app.ui.showShimmerLayout

import app.selection.SelectEmployeeViewModel

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter

import app.di.ActionGlobalCompanyClockInMethodFragment
import androidx.navigation.ActionOnlyNavDirections

import app.employees.EmployeeListAdapter
import app.employees.NotifyDataChangedRunnable
import app.employees.UserListAdapter

import com.solrolio.databinding.FragmentSelectEmployeeBinding
import com.solrolio.entity.user.User
import com.solrolio.enums.NavigateTo

import dagger.hilt.android.AndroidEntryPoint

import obnovex.UserDiffCallback

import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectEmployeeFragment : Hilt_SelectEmployeeFragment<FragmentSelectEmployeeBinding>(
    FragmentSelectEmployeeBinding::inflate
) {

    override val viewModel: SelectEmployeeViewModel by viewModels()
    /**
     * Tapping a row toggles its id in the shared set. For example, tapping id 5 turns {5, 7} into
     * {7}, and tapping id 9 then gives {7, 9}.
     */
    private val selectionAdapter: EmployeeListAdapter = EmployeeListAdapter(
        isSelectable = false,
        useAvatarLayout = true,
        isCompact = false,
        onEmployeeClicked = { user ->
            val selected = viewModel.initialSelectedIds
            if (selected.contains(user.id)) selected.remove(user.id) else selected.add(user.id)
            viewModel.applyFilter()
            viewModel.updateSelectionState()
        }
    )
    private val userAdapter: UserListAdapter = UserListAdapter(UserDiffCallback())
    /**
     * Both adapters share one RecyclerView, with every selectionAdapter row shown before any
     * userAdapter row.
     */
    private val concatAdapter = ConcatAdapter(selectionAdapter, userAdapter)

    override fun setupViews() {
        with(binding) {
            toolbar.applyTopPaddingInsets()
            selectBtn.applyBottomMarginInset()
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        with(binding) {
            // Each search query starts its own coroutine in the view model's scope, so the search
            // outlives this view's lifecycle.
            searchET.bindSearch(viewLifecycleOwner) { query ->
                viewModel.viewModelScope.launch {
                    viewModel.searchUsers(query)
                }
            }
            selectAllBtn.setOnSingleClick {
                val vm = viewModel
                // searchPending works as a select-all toggle flag. A tap while it is set clears
                // every selection, and a tap while it is clear fills the set.
                if (vm.searchPending) {
                    vm.searchPending = false
                    vm.initialSelectedIds.clear()
                    vm.titleRes.postValue(if (vm.searchPending) vm.emptyTitleResId else vm.titleResId)
                    vm.applyFilter()
                    vm.updateSelectionState()
                    return@setOnSingleClick
                }

                vm.searchPending = true
                // When the project limits clock-in to assigned employees, select-all picks the
                // assigned ids. Otherwise it picks the ids of the currently filtered users.
                if (vm.project?.isOnlyAssignedEmployeesClockIn == true) {
                    vm.initialSelectedIds.replaceAllElements(vm.assignedIds)
                } else {
                    vm.initialSelectedIds.replaceAllElements(vm.filteredUsers.map { it.id }.toMutableSet())
                }
                vm.titleRes.postValue(if (vm.searchPending) vm.emptyTitleResId else vm.titleResId)
                vm.applyFilter()
                vm.updateSelectionState()
            }

            selectBtn.setOnSingleClick {
                // The result keeps the order of allUsers, not the order of selection. Ids in the
                // set with no matching user are dropped.
                val selectedUsers = viewModel.allUsers.filter { viewModel.initialSelectedIds.contains(it.id) }.toTypedArray<User>()
                viewModel.postResult(
                    bundle = bundleOf("employees_selected_ids" to selectedUsers),
                    resultKey = "employees_selected_ids"
                )
                viewModel.navigateBack()
            }
            addEmployeeBtn.setOnSingleClick {
                val vm = viewModel
                // The clock-in method screen opens, in invite mode, only when the company has no
                // clock-in method and no employee has been invited yet.
                if (vm.appPreferences.getCompany()?.clockInMethod == null && !vm.companyProgressHelper.isEmployeeInvited()) {
                    vm.navigateTo(ActionGlobalCompanyClockInMethodFragment(NavigateTo.INVITE_EMPLOYEE))
                } else {
                    vm.navigateTo(ActionOnlyNavDirections(2131362130))
                }
            }
            toolbar.setOnBackBtnClickListener {
                viewModel.onRetryClicked()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            loadingShown.observe(viewLifecycleOwner) { binding.shimmerLayout.showShimmerLayout() }
            loadingHidden.observe(viewLifecycleOwner) { binding.shimmerLayout.hideShimmerLayout() }

            usersLiveData.observe(viewLifecycleOwner) { users ->
                selectionAdapter.submitList(users)
            }
            // The second argument goes to submitList together with the list for this adapter.
            unassignedUsers.observe(viewLifecycleOwner) { users ->
                userAdapter.submitList(users, NotifyDataChangedRunnable(userAdapter))
            }
            titleRes.observe(viewLifecycleOwner) { titleText ->
                binding.selectAllBtn.setText(titleText)
            }
            selectionEnabled.observe(viewLifecycleOwner) { enabled ->
                binding.selectBtn.isVisible = enabled
            }
            // The list stays hidden until the view model reports that its data has loaded.
            dataLoaded.observe(viewLifecycleOwner) { loaded ->
                binding.employeeRV.isVisible = loaded
            }
        }
    }

    override fun setupBindings() {
        with(binding.employeeRV) {
            setupVerticalList(concatAdapter)
        }
    }
}
