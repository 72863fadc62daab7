package com.solrolio.view.fragment.profile.delete

import app.clockin2.MainActivityViewModel
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.solrolio.databinding.FragmentDeleteProfileBinding
import com.solrolio.enums.UserRole
import dagger.hilt.android.AndroidEntryPoint
import app.profile.viewmodel.deleteCompany
import app.profile.viewmodel.deleteUser
import app.profile.viewmodel.UserRoleViewModel
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.setOnSingleClick

/**
 * Fragment for deleting the user's profile.
 * Shows a confirmation dialog chosen by the user's role and runs the deletion once confirmed.
 */
@AndroidEntryPoint
class DeleteProfileFragment :
    Hilt_DeleteProfileFragment<FragmentDeleteProfileBinding>(
        FragmentDeleteProfileBinding::inflate,
    ) {
    /**
     * Fragment-scoped; the base class reaches it through the viewModel override below.
     */
    private val companyViewModel: UserRoleViewModel by viewModels()
    /**
     * Activity-scoped, so logout acts on state shared with the host activity, not on this fragment
     * alone.
     */
    private val projectViewModel: MainActivityViewModel by activityViewModels()

    override val viewModel: UserRoleViewModel
        get() = companyViewModel

    /**
     * Sets up fragment result listeners for the confirmation dialogs.
     * - "delete.company.confirmation": user confirmed company deletion
     * - "delete.project.confirmation": user confirmed deletion of the current user
     */
    override fun onPostSetup() {
        // Listen for company deletion confirmation dialog result
        setFragmentResultListener("delete.company.confirmation") { _, b ->
            if (b.getBoolean("key.delete.confirm.result")) {
                viewModel.showLoading()
                // Runs in viewModelScope, so the deletion continues across configuration changes
                // and is cancelled only when the ViewModel is cleared.
                viewModel.viewModelScope.launch { viewModel.deleteCompany() }
            }
        }

        // Listen for the confirmation dialog result that deletes the current user
        setFragmentResultListener("delete.project.confirmation") { _, b ->
            if (b.getBoolean("key.delete.confirm.result")) {
                val project = viewModel.appPreferences.getUser()
                // With no stored current user, the confirmation is dropped and no loading
                // indicator is shown.
                if (project != null) {
                    viewModel.showLoading()
                    viewModel.viewModelScope.launch { viewModel.deleteUser(project) }
                }
            }
        }
    }

    /**
     * Applies window insets padding to views.
     * - Applies top padding to the toolbar
     * - Applies bottom padding to scroll view
     */
    override fun setupViews() {
        binding.toolbar.applyTopPaddingInsets()
        binding.scrollView.applyBottomPaddingInsets()
    }

    /**
     * Sets up click listeners for UI interactions.
     * - Back button: notifies the ViewModel
     * - Delete button: shows confirmation dialog based on user role (owner vs other)
     * - Keep button: navigates back without deletion
     */
    override fun setupWindowInsets() {
        // The base class's setup runs before these listeners are registered.
        super.setupWindowInsets()
        // Register back button click handler
        binding.toolbar.setOnBackBtnClickListener { viewModel.onRetryClicked() }

        // Register delete button click handler with role-based confirmation
        binding.deleteButton.setOnSingleClick {
            val currentUser = viewModel.appPreferences.getUser()
            // A click with no stored current user does nothing.
            if (currentUser != null) {
                // Owners are sent to a different confirmation destination from every other role.
                when (currentUser.role) {
                    UserRole.OWNER ->
                        viewModel.navigateTo(ActionOnlyNavDirections(2131361963))
                    else ->
                        viewModel.navigateTo(ActionOnlyNavDirections(2131361956))
                }
            }
        }

        // Register keep button click handler - navigates back
        binding.keepButton.setOnSingleClick { viewModel.navigateBack() }
    }

    /**
     * Observes ViewModel LiveData and updates the UI.
     * - Updates the delete and keep button texts
     * - Shows/hides the owner info based on ownership status
     * - Triggers logout on successful deletion
     */
    override fun observeViewModel() {
        super.observeViewModel()

        // Observe ownership status and toggle visibility
        viewModel.isOwner.observe(viewLifecycleOwner) {
            // GONE rather than INVISIBLE, so the layout takes no space for non-owners.
            binding.ownerInfoLayout.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Observe delete button text resource and update UI
        viewModel.titleResId.observe(viewLifecycleOwner) {
            binding.deleteButton.setText(it)
        }

        // Observe keep button text resource and update UI
        viewModel.descriptionResId.observe(viewLifecycleOwner) {
            binding.keepButton.setText(it)
        }

        // Observe deletion completion event
        viewModel.deleteEvent.observe(viewLifecycleOwner) {
            // Observed with viewLifecycleOwner, so logout fires only while the view exists; the
            // emitted value is ignored.
            projectViewModel.logout()
        }
    }
}
