/*
 * Shows and edits one employee's profile by connecting the bound layout to EmployeeViewModel in
 * both directions. Input comes from widget clicks, name edits and results that other screens post
 * under string keys. It lands in view-model fields such as user, updateUserRequest and
 * needsRefresh, or starts coroutines on viewModelScope. Output comes back through LiveData
 * observers tied to viewLifecycleOwner, which toggle visibility and fill text on the matching
 * views. needsRefresh is the shared flag that decides whether finishing the name edit saves the
 * user.
 */
package com.solrolio.view.fragment.employee.employeeProfile

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.solrolio.databinding.FragmentEmployeeProfileBinding
import com.solrolio.entity.user.User
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.navigation.actions.EmployeePayrollAction
import app.navigation.actions.EmployeeWorkScheduleAction
import app.navigation.actions.InviteContactsAction
import app.navigation.actions.SoldaTraAction
import app.navigation.actions.RefreshUserBundleHelper.getRefreshUser
import app.profile2.AccountDeleter
import app.profile2.ClockInNoGpsSuspend
import app.profile2.EmployeeRefreshTask
import app.profile2.EmployeeViewModel
import app.profile2.InputOrBackHandler
import app.profile2.OpenClockInSettingsAction
import app.profile2.UserActionLambda
import app.profile2.UserIdOrDismissAction
import app.profile2.UserLoader
import app.profile2.UserUpdateSuspend
import app.ui.applyBottomMarginInset
import app.ui.applyTopPaddingInsets
import app.ui.getExtraIfExist
import app.ui.setOnEditorAction
import app.ui.setOnSingleClick
import app.ui.setShimmerVisible
import app.ui.setTextColorRes
import app.ui.showKeyboard
import app.ui.trimmedString

@AndroidEntryPoint
class EmployeeProfileFragment :
    Hilt_EmployeeProfileFragment<FragmentEmployeeProfileBinding>(FragmentEmployeeProfileBinding::inflate) {

    /**
     * viewModels() scopes one instance to this fragment, so every listener and observer below
     * reads and writes the same state.
     */
    override val viewModel: EmployeeViewModel by viewModels()

    override fun onPostSetup() {
        // Only the presence of each key matters, not its value; if both keys were present, the
        // gallery branch wins because when stops at the first match.
        setFragmentResultListener("media_source_key") { _, bundle ->
            when {
                bundle.containsKey("gallery_choose") -> {
                    viewModel.mediaProvider.requestStoragePermissions()
                }

                bundle.containsKey("camera_choose") -> {
                    // The ?. call skips the launch entirely while cameraPermissionLauncher is
                    // null.
                    viewModel.mediaProvider.cameraPermissionLauncher?.launch(Manifest.permission.CAMERA)
                }
            }
        }

        // Any result under this key forces a reload, and the bundle's contents are ignored;
        // needsRefresh is set before the loader is launched.
        setFragmentResultListener("key.action.refresh.employee.profile") { _, _ ->
            viewModel.apply {
                needsRefresh = true
                viewModelScope.launch { UserLoader(this@apply).load() }
            }
        }

        setFragmentResultListener("delete.employee.confirmation") { _, bundle ->
            viewModel.apply {
                // Only an explicit true starts the refresh task; a missing key or false leaves the
                // screen unchanged.
                if (bundle.containsKey("key.delete.confirm.result")) {
                    val result = bundle.getBoolean("key.delete.confirm.result")
                    if (result) {
                        viewModelScope.launch { EmployeeRefreshTask(this@apply)() }
                    }
                }
            }
        }

        setFragmentResultListener("key.action.phone.number.for.merging") { _, bundle ->
            bundle.getExtraIfExist<String>("key.phone.number", InputOrBackHandler(viewModel, 0))
        }

        setFragmentResultListener("confirm.clock.out") { _, bundle ->
            viewModel.apply {
                // getBoolean returns false for an absent key, so a result without an answer counts
                // as a decline.
                if (bundle.getBoolean("key.action.confirm.result")) {
                    viewModelScope.launch { ClockInNoGpsSuspend() }
                }
            }
        }
        // From Android 13 (TIRAMISU) the typed helper reads the user; older versions use the
        // untyped getParcelable with a safe cast, so a value of another type becomes null instead
        // of throwing.
        setFragmentResultListener("refresh.user.result") { _, bundle ->
            val user = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getRefreshUser(bundle)
                else bundle.getParcelable<Parcelable>("refresh.user.key") as? User
                ) as User?
            if (user != null) {
                viewModel.apply {
                    this.user = user
                    // Work settings are pushed only when non-null, so the schedule view keeps its
                    // previous data otherwise.
                    user.workSettings?.let { workSettingsLiveData.value = it }
                    updatePriceFlags(user)
                    updateHourlyPriceLabel(user)
                }
            }
        }
    }

    override fun setupViews() {
        // The toolbar takes the top system inset as padding and the scroll view takes the bottom
        // inset as margin, so content clears both bars.
        binding.toolbar.applyTopPaddingInsets()
        binding.scrollView.applyBottomMarginInset()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding.toolbar.setOnBackBtnClickListener {
            viewModel.onRetryClicked()
        }

        binding.nameET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit copies the trimmed text into the pending update request, if one exists,
            // and compares it with the loaded name; for a stored name "Ana", typing "Ana " trims
            // to "Ana" and leaves the flag alone.
            override fun afterTextChanged(s: Editable?) {
                viewModel.apply {
                    val updatedName = s.trimmedString
                    updateUserRequest?.name = updatedName

                    val originalName = user?.name
                    // The flag is only ever raised here, never cleared, so typing the original
                    // name back after a change still counts as changed; with no loaded user,
                    // originalName is null and any non-null text raises it.
                    if (updatedName != originalName) {
                        needsRefresh = true
                    }
                }
            }
        })

        // The Done key and a tap on the root layout run the same finishing sequence, and both save
        // only when needsRefresh is set.
        binding.nameET.setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
            viewModel.apply {
                triggerResetNow()
                setLoadingState(false)
                if (needsRefresh) {
                    viewModelScope.launch { UserUpdateSuspend() }
                }
            }
        }

        binding.avatarIV.setOnSingleClick {
            viewModel.apply {
                // Without edit permission the avatar tap is ignored.
                if (hasEditPermission) {
                    navigateTo(ActionOnlyNavDirections(2131361901))
                }
            }
        }

        binding.toolbar.setOnActivePunchBtnListener {
            viewModel.apply {
                // Navigation happens only when both the user and its active punch exist; each is
                // passed as a one-element array.
                user?.let { user ->
                    user.activePunch?.let {
                        navigateTo(
                            SoldaTraAction(
                                arrayOf(it), arrayOf(user), 0, true
                            )
                        )
                    }
                }
            }
        }

        binding.workScheduleCV.setOnSingleClick {
            viewModel.apply {
                // Until a user is loaded, these cards do nothing when tapped.
                user?.let { user ->
                    navigateTo(EmployeeWorkScheduleAction(user))
                }
            }
        }

        binding.payrollCV.setOnSingleClick {
            viewModel.apply {
                user?.let { user ->
                    navigateTo(EmployeePayrollAction(user))
                }
            }
        }

        binding.roleCV.setOnSingleClick {
            // These three actions are handed to runWhenOnline instead of being run directly.
            viewModel.runWhenOnline(UserIdOrDismissAction(viewModel, 0))
        }

        binding.clockInSettingsView.setOnSingleClick {
            viewModel.runWhenOnline(OpenClockInSettingsAction(viewModel))
        }

        binding.contactCV.setOnSingleClick {
            viewModel.runWhenOnline(UserActionLambda(viewModel, 0))
        }
        binding.deleteCV.setOnSingleClick {
            viewModel.showClockStatusMessage()
        }

        binding.editNameBtn.setOnSingleClick {
            viewModel.apply {
                // Only an editor can enter the loading state from the pencil; the finishing
                // sequence switches it back off with setLoadingState(false).
                if (hasEditPermission) {
                    setLoadingState(true)
                }
            }
        }

        binding.resendInviteCV.setOnSingleClick {
            viewModel.apply {
                // triggerResetNow runs before the launched work, matching the other action
                // handlers that call it.
                triggerResetNow()
                viewModelScope.launch { AccountDeleter(this@apply).delete() }
            }
        }

        binding.rootConstraint.setOnSingleClick {
            viewModel.apply {
                triggerResetNow()
                setLoadingState(false)
                if (needsRefresh) {
                    viewModelScope.launch { UserUpdateSuspend() }
                }
            }
        }

        binding.mergeContactCV.setOnSingleClick {
            viewModel.apply {
                triggerResetNow()
                navigateTo(InviteContactsAction(true))
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            employeeName.observe(viewLifecycleOwner) {
                binding.employeeNameTV.text = it
            }

            employeeLiveData.observe(viewLifecycleOwner) {
                binding.avatarIV.setData(it)
            }

            // Each navigation event carries an Intent that is started directly as an activity.
            navigationEvent.observe(viewLifecycleOwner) { intent ->
                startActivity(intent)
            }

            refreshEvent.observe(viewLifecycleOwner) {
                binding.nameET.apply {
                    // Focus moves to the name field and the cursor is placed after the last
                    // character, e.g. position 3 for "Ana".
                    requestFocus()
                    setSelection(length())
                }
            }

            roleName.observe(viewLifecycleOwner) {
                binding.employeeRoleTV.setText(it)
            }

            roleColorRes.observe(viewLifecycleOwner) { colorRes ->
                binding.employeeRoleTV.setTextColorRes(colorRes)
            }

            employeeNameTitle.observe(viewLifecycleOwner) { name ->
                binding.nameET.setText(name)
            }

            showContent.observe(viewLifecycleOwner) { shouldShowContent ->
                binding.employeeNameTV.apply {
                    isVisible = shouldShowContent
                }
            }

            showEditButton.observe(viewLifecycleOwner) { shouldShowRetry ->
                binding.pencilIV.apply {
                    isVisible = shouldShowRetry
                }
            }

            showProgress.observe(viewLifecycleOwner) { isLoading ->
                binding.nameET.apply {
                    isVisible = isLoading
                }
            }

            // Several flags drive two views each through separate observers, so a card and its
            // divider always show or hide together.
            canEditRole.observe(viewLifecycleOwner) {
                binding.roleCV.isVisible = it
            }
            canEditRole.observe(viewLifecycleOwner) {
                binding.roleDivider.isVisible = it
            }

            showManagerActions.observe(viewLifecycleOwner) {
                binding.clockInSettingsCV.isVisible = it
            }
            showManagerActions.observe(viewLifecycleOwner) {
                binding.clockInSettingsDivider.isVisible = it
            }

            canDeleteEmployee.observe(viewLifecycleOwner) {
                binding.deleteCV.isVisible = it
            }
            canDeleteEmployee.observe(viewLifecycleOwner) {
                binding.deleteDivider.isVisible = it
            }

            isLoading.observe(viewLifecycleOwner) {
                binding.avatarProgress.isVisible = it
            }

            showInviteButton.observe(viewLifecycleOwner) {
                binding.resendInviteCV.isVisible = it
            }
            showInviteButton.observe(viewLifecycleOwner) {
                binding.resendInviteDivider.isVisible = it
            }
            showHourlyPriceHint.observe(viewLifecycleOwner) {
                binding.headerWarningTV.isVisible = it
            }

            hourlyPriceLabelRes.observe(viewLifecycleOwner) {
                binding.headerWarningTV.setText(it)
            }

            isNonAppUser.observe(viewLifecycleOwner) {
                binding.mergeContactCV.isVisible = it
            }
            isNonAppUser.observe(viewLifecycleOwner) {
                binding.mergeDivider.isVisible = it
            }

            showActions.observe(viewLifecycleOwner) { shouldShow ->
                with(binding) {
                    shimmerLayout.setShimmerVisible(shouldShow)
                }
            }

            showPunchSettings.observe(viewLifecycleOwner) { shouldBeVisible ->
                binding.scrollView.isVisible = shouldBeVisible
            }

            isClockedIn.observe(viewLifecycleOwner) {
                binding.toolbar.setActivePunchBtnVisible(it)
            }

            // The pair is destructured into the label text and the progress value, and the bar
            // animates to the new value.
            punchStatusText.observe(viewLifecycleOwner) { (totalTime, progress) ->
                binding.employeeProgressView.binding.apply {
                    tvPercent.text = totalTime
                    progressBar.setProgress(progress, true)
                }
            }

            elapsedTimeText.observe(viewLifecycleOwner) { elapsedText ->
                binding.employeeProgressView.binding
                    .apply {
                        // This writes the same tvPercent as punchStatusText, so whichever LiveData
                        // emitted last decides the visible text.
                        tvPercent.text = elapsedText
                    }
            }

            punchInTypeLabelRes.observe(viewLifecycleOwner) {
                binding.punchInTypeTV.setText(it)
            }
            punchInTypeColorRes.observe(viewLifecycleOwner) { colorRes ->
                binding.punchInTypeTV.setTextColorRes(colorRes)
            }
            showAutoPunchWarning.observe(viewLifecycleOwner) {
                binding.employeePermissionStatusTV.isVisible = it
            }

            // Method references hand each emitted value straight to the child view's setter.
            workSettingsLiveData.observe(viewLifecycleOwner, binding.workScheduleView::setData)

            isHourlyPriceMissing.observe(viewLifecycleOwner, binding.payrollView::setWarningVisibility)

            isRoleUnassigned.observe(viewLifecycleOwner, binding.roleView::setWarningVisibility)
        }
    }

    override fun onScreenReady() {
        // The keyboard is tied to viewLifecycleOwner, so it follows the view's lifecycle rather
        // than the fragment's.
        binding.nameET.showKeyboard(viewLifecycleOwner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Activity result launchers must be registered before the fragment reaches STARTED;
        // registering ahead of super.onCreate keeps this within creation, before any listener can
        // call them.
        viewModel.mediaProvider.registerLaunchers(this)
        super.onCreate(savedInstanceState)
    }
}
