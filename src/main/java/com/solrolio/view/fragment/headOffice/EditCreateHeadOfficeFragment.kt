/*
 * Hosts the screen for creating or editing a head office: its name, address, assigned employees,
 * start-of-day and end-of-day clock toggles, location editing and deletion. `setupViews` wires the
 * widgets so that input is written into the view model. `observeViewModel` mirrors the view
 * model's LiveData back into the widgets, so most visible state, including error messages,
 * round-trips through the view model. `registerResultListeners` receives results from the employee
 * picker and from the delete confirmation dialog. Save validation runs here in the fragment, and
 * the soft input mode is switched between `onStart` and `onStop`.
 */
package com.solrolio.view.fragment.headOffice

import analytics.AnalyticsEvent
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.solrolio.R
import com.solrolio.databinding.FragmentCreateHeadOfficeBinding
import com.solrolio.entity.user.User
import com.solrolio.enums.NavigateTo
import com.solrolio.view.customView.brimeVex.BrimeVexGroup
import com.solrolio.viewModel.headOffice.EditCreateHeadOfficeViewModel
import com.skydoves.balloon.showAlignBottom
import com.skydoves.balloon.Balloon
import dagger.hilt.android.AndroidEntryPoint
import app.ui.applyTopMarginInsets
import app.ui.setOnTextChanged
import util.setOnSingleClickListener
import app.ui.enableAdjustResize
import app.ui.setNullableStringResOrHide
import kotlinx.coroutines.launch
import app.ui.trigger
import app.navigation.actions2.ActionHomeHostFragmentToDeleteProjectDialog
import navigation.EditLocationEvent
import app.camera.TooltipFactory
import n5.StringUtils

/**
 * The binding type and its inflate reference are passed to the generated Hilt base class, and the
 * methods below override hooks that base declares.
 */
@AndroidEntryPoint
class EditCreateHeadOfficeFragment :
    Hilt_EditCreateHeadOfficeFragment<FragmentCreateHeadOfficeBinding>(FragmentCreateHeadOfficeBinding::inflate) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to this fragment by `viewModels()`, so its state and `viewModelScope` outlive the
     * fragment's view and survive configuration changes.
     */
    override val viewModel: EditCreateHeadOfficeViewModel by viewModels()
    
    val viewModelRef: EditCreateHeadOfficeViewModel
        get() = viewModel

    private val balloonFactory = TooltipFactory
    /**
     * The balloon is created lazily because requireContext needs the fragment to be attached.
     * Its first use is from a click listener, after the view has been created.
     */
    private val assignEmployeesBalloon: Balloon by lazy {
        balloonFactory.createTooltip(
            requireContext(),
            this@EditCreateHeadOfficeFragment,
            R.string.balloon_assign_employees_info_description
        )
    }

    /**
     * Built lazily like the balloon above, on the first tap of the end-of-day info icon.
     */
    private val endOfDayBalloon: Balloon by lazy {
        balloonFactory.createTooltip(
            requireContext(),
            this@EditCreateHeadOfficeFragment,
            R.string.balloon_info_description
        )
    }

    override fun registerResultListeners() {
        // "selected_employees" is both the request key and the bundle key, so a result bundle
        // without the array is ignored.
        setFragmentResultListener("selected_employees") { _, bundle ->
            if (bundle.containsKey("selected_employees")) {
                val parcelableArray: Array<out Parcelable>? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelableArray("selected_employees", User::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelableArray("selected_employees")
                    }
                // A null array leaves the current assignment untouched; otherwise each `User` is
                // converted with `toBaseUser` before it reaches the view model.
                val selectedEmployees = parcelableArray as Array<User>?
                selectedEmployees?.let {
                    viewModel.onAssignEmployeesChange(it.map(User::toBaseUser))
                }
            }
        }

        // Only a confirmed deletion acts, because a missing "key.delete.confirm.result" reads as
        // false.
        setFragmentResultListener("delete.project.confirmation") { _, bundle ->
            val didConfirmDeletion =
                bundle.getBoolean("key.delete.confirm.result")
            if (didConfirmDeletion) {
                val model = viewModel
                val projectId = bundle.getString("project_id", "")
                // Loading is shown on the main thread before the deletion coroutine starts in
                // `viewModelScope`, which is not cancelled when the fragment's view goes away.
                model.showLoading()
                model.viewModelScope.launch { model.deleteProject(projectId) }
            }
        }
    }

    override fun setupBackButton() {
        binding.backIV.applyTopMarginInsets()
    }

    override fun setupViews() {
        super.setupViews()
        with(binding) {
            backIV.setOnSingleClickListener { viewModel.navigateBack() }

            // `onSaveRequested` runs before validation on every tap. The checks run in order:
            // name, then address, then employees. Each passing check clears its own error, and the
            // first failing check sets its error and stops the chain. For example, an empty name
            // sets only the name error and leaves any earlier address or employee error as it was.
            confirmProjectLocationButton.setOnSingleClickListener {
                val model = viewModel
                model.onSaveRequested()
                var isValid = true
                if (model.projectName.isEmpty()) {
                    model.toastResIdEvent.value = R.string.create_edit_project_name_required
                    isValid = false
                } else {
                    model.toastResIdEvent.value = null
                    if (model.address.isEmpty()) {
                        model.snackbarResIdEvent.value = R.string.create_edit_project_address_required
                        // Clearing `addressText` empties the address helper line through its
                        // observer.
                        model.addressText.value = null
                        isValid = false
                    } else {
                        model.snackbarResIdEvent.value = null
                        // Employees are required only while the assign-employees option is on
                        if (model.privaLiaVisible.value != true || model.assignedEmployeeList.isNotEmpty()) {
                            model.dialogResIdEvent.value = null
                        } else {
                            // This is reached only when the assign-employees option is on and no
                            // one is assigned; a null `privaLiaVisible` counts as off.
                            model.dialogResIdEvent.value = R.string.assign_employees_error_message
                            isValid = false
                        }
                    }
                }
                if (isValid) {
                    // The save coroutine is launched only when every check above passed.
                    model.viewModelScope.launch { model.saveHeadOffice() }
                }
            }

            // Each keystroke updates the view model, so validation and location editing read the
            // latest typed values instead of reading the views.
            projectNameTIE.setOnTextChanged { text ->
                viewModel.projectName = text
            }

            projectAddressTIE.setOnTextChanged { text ->
                viewModel.address = text
            }

            assignEmployeesToggle.onToggleChanged = { value ->
                viewModel.updateClockInFlags(value)
            }

            assignEmployeesToggle.onInfoIconClicked = {
                assignEmployeesToggle.showAlignBottom(assignEmployeesBalloon, -160)
            }

            assignEmployeesView.apply {
                // The hint tap and the add tap load employees the same way. The `finally` hides
                // the loading indicator even when `loadEmployees` throws or the coroutine is
                // cancelled.
                onHintClicked = {
                    val model = viewModel
                    model.showLoading()
                    model.viewModelScope.launch {
                        try { model.loadEmployees() } finally { model.hideLoading() }
                    }
                }
                onAddUserClicked = {
                    val model = viewModel
                    model.showLoading()
                    model.viewModelScope.launch {
                        try { model.loadEmployees() } finally { model.hideLoading() }
                    }
                }
                // This edits `assignedEmployeeList` in place, then emits the removed id so the
                // observer removes the chip tagged with it. Removing the last employee also shows
                // the hint and fires the refresh event, which clears the chip group.
                onCloseUserClicked = { chip ->
                    val model = viewModel
                    val employees = model.assignedEmployeeList
                    employees.removeIf { it.id == chip.userId }
                    model.assignedUserChipsEvent.value = chip.userId
                    if (employees.isEmpty()) {
                        model.noAssignedEmployees.value = true
                        model.refreshEmployeesEvent.trigger()
                    }
                }
            }

            // Nothing happens unless `canEditLocation` is true and a head office is loaded.
            // Pending edits (a newer location, employees, name and address) are copied into that
            // head office object in place before it is converted, so the location screen receives
            // unsaved changes.
            editLocationBTN.setOnSingleClickListener {
                val model = viewModel
                if (model.canEditLocation) {
                    val state = model.headOfficeState
                    val headOffice = state.headOffice
                    if (headOffice != null) {
                        val location = state.location
                        if (location != null) {
                            headOffice.location = location
                        }
                        headOffice.assignedEmployees = model.assignedEmployeeList
                        headOffice.name = model.projectName
                        // This is set after the location may have been replaced, so the typed
                        // address overrides the address of the new location.
                        headOffice.location.address = model.address
                        val project = headOffice.toProject()
                        model.sendEvent(EditLocationEvent(project, NavigateTo.HEAD_OFFICE))
                    }
                }
            }

            // The analytics event is tracked before the new value is stored, and the stored value
            // flows back to the toggle through its observer.
            beginningOfDay.onToggleChanged = { value ->
                val tracker = viewModel.analyticsTracker
                if (value) {
                    tracker.track(AnalyticsEvent.BEG_OF_DAY_TOGGLE_TURNED_ON)
                } else if (!value) {
                    tracker.track(AnalyticsEvent.BEG_OF_DAY_TOGGLE_TURNED_OFF)
                }
                viewModel.headOfficeStartDayClockInEnabled.value = value
            }

            endOfDay.onToggleChanged = { value ->
                if (value) {
                    viewModel.analyticsTracker.track(AnalyticsEvent.END_OF_DAY_TOGGLE_TURNED_ON)
                } else if (!value) {
                    viewModel.analyticsTracker.track(AnalyticsEvent.END_OF_DAY_TOGGLE_TURNED_OFF)
                }
                viewModel.headOfficeEndDayClockOutEnabled.value = value
            }

            endOfDay.onInfoIconClicked = {
                endOfDay.showAlignBottom(endOfDayBalloon, -160)
            }

            // Deletion needs a loaded head office with a non-null `_id`; otherwise the tap does
            // nothing. The dialog's answer returns through the "delete.project.confirmation"
            // listener.
            deleteProjectButton.setOnSingleClickListener {
                val headOffice = viewModel.headOfficeState.headOffice
                if (headOffice != null) {
                    val id = headOffice._id
                    if (id != null) {
                        viewModel.sendEvent(ActionHomeHostFragmentToDeleteProjectDialog(id))
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            onlyAssignedEmployeesClockIn.observe(viewLifecycleOwner) {
                 binding.assignEmployeesToggle.setState(it)
            }

            // When `privaLiaVisible` is false, the overlay covers the assign-employees view.
            privaLiaVisible.observe(viewLifecycleOwner) { isVisible ->
                binding.assignEmployeesView.binding.overlayView.isVisible = isVisible.not()
            }

            // The refresh event removes every chip, while `assignedEmployees` appends chips, so a
            // full redraw needs the refresh first.
            refreshEmployeesEvent.observe(viewLifecycleOwner) {
                (binding.assignEmployeesView.binding.assignEmployeesChipGroup as BrimeVexGroup).removeAllViews()
            }

            assignedEmployees.observe(viewLifecycleOwner) { chips ->
                (binding.assignEmployeesView.binding.assignEmployeesChipGroup as BrimeVexGroup).addUserChips(chips)
            }

            employeeSelectionEvent.observe(viewLifecycleOwner) {
                binding.assignEmployeesView.addAddBrimeVex()
            }

            assignedUserChipsEvent.observe(viewLifecycleOwner) { userId ->
                val chipGroup = binding.assignEmployeesView.binding.assignEmployeesChipGroup as BrimeVexGroup
                // Chips are looked up by their tag, which holds the user id emitted when a chip is
                // closed.
                chipGroup.removeView(chipGroup.findViewWithTag<View>(userId))
            }

            noAssignedEmployees.observe(viewLifecycleOwner) { isVisible ->
                binding.assignEmployeesView.setHintVisibility(isVisible)
            }

            dialogResIdEvent.observe(viewLifecycleOwner) { messageResId ->
                binding.assignErrorText.setNullableStringResOrHide(messageResId)
            }

            // Setting a null resource id sets the `TextInputLayout` error to null, which clears
            // the name error shown after a failed save.
            toastResIdEvent.observe(viewLifecycleOwner) { textResId ->
                val projectNameTIL = binding.projectNameTIL
                projectNameTIL.error = textResId?.let { projectNameTIL.context.getString(it) }
            }

            // Writing the coordinates text into the address field also fires that field's text
            // listener, which updates `viewModel.address`.
            locationCoordinatesText.observe(viewLifecycleOwner) { value ->
                binding.projectAddressTIE.setText(value)
            }

            addressText.observe(viewLifecycleOwner) { text ->
                binding.addressHelperText.apply {
                    this.text = text.orEmpty()
                    // The helper line stays hidden unless the text has content.
                    isVisible = StringUtils.hasText(text)
                }
            }

            snackbarResIdEvent.observe(viewLifecycleOwner) {
                binding.addressErrorText.setNullableStringResOrHide(it)
            }

            titleResId.observe(viewLifecycleOwner) { resId ->
                binding.screenLabelTV.setText(resId)
            }

            hasExistingHeadOffice.observe(viewLifecycleOwner) { exists ->
                binding.editLocationBTN.isVisible = exists
            }

            headOfficeStartDayClockInEnabled.observe(viewLifecycleOwner) { enabled ->
                binding.beginningOfDay.setState(enabled)
            }

            headOfficeEndDayClockOutEnabled.observe(viewLifecycleOwner) { enabled ->
                binding.endOfDay.setState(enabled)
            }

            // The delete button is shown only in edit mode, which is when a head office `_id` is
            // expected to exist.
            isEditMode.observe(viewLifecycleOwner) { isEdit ->
                binding.deleteProjectButton.isVisible = isEdit
            }

            headOfficeName.observe(viewLifecycleOwner) { name ->
                binding.projectNameTIE.setText(name)
            }

            buttonLabelResId.observe(viewLifecycleOwner) { resId ->
                binding.confirmProjectLocationButton.setText(resId)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The resize mode applies only while this screen is started.
        enableAdjustResize()
    }

    override fun onStop() {
        super.onStop()
        // The activity's window is shared, so the mode is reset here to keep later screens from
        // inheriting the resize behaviour.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }
}
