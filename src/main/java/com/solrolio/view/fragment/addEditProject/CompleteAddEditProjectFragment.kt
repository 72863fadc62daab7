/*
 * A Hilt fragment that hosts the create or edit project form. Each text field and toggle writes
 * straight into CompleteAddEditProjectViewModel, which holds all form state. Observers in
 * observeViewModel copy that view model's LiveData back onto the views. The confirm button checks
 * name, then address, then employee assignment, and only launches createProject when all three
 * pass. Employee picks and delete confirmations come back as fragment results. The window's
 * soft-input mode is set to resize in onStart and reset in onStop.
 */
package com.solrolio.view.fragment.addEditProject

import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.solrolio.R
import com.solrolio.databinding.FragmentCompleteAddEditProjectBinding
import com.solrolio.entity.user.User
import com.solrolio.enums.NavigateTo
import com.solrolio.view.customView.brimeVex.BrimeVexGroup
import com.solrolio.viewModel.addEditProject.CompleteAddEditProjectViewModel
import com.skydoves.balloon.showAlignBottom
import com.skydoves.balloon.Balloon
import app.ui.trigger
import app.ui.setOnTextChanged
import app.ui.applyTopMarginInsets
import app.ui.enableAdjustResize
import app.ui.setTextWithMaxLength
import app.ui.setNullableStringResOrHide
import app.ui.setOnSingleClick
import app.ui.showStatusSnackbar
import kotlinx.coroutines.launch
import app.navigation.actions2.ActionHomeHostFragmentToDeleteProjectDialog
import navigation.EditLocationEvent
import util.setOnSingleClickListener
import app.camera.TooltipFactory
import app.ui.hasText
import java.util.concurrent.TimeUnit

/**
 * The binding's inflate reference is handed to the generated Hilt base, which inflates the layout
 * and exposes it as binding.
 */
class CompleteAddEditProjectFragment :
    Hilt_CompleteAddEditProjectFragment<FragmentCompleteAddEditProjectBinding>(
        FragmentCompleteAddEditProjectBinding::inflate
    ) {
    /**
     * viewModels() scopes the view model to this fragment, so typed values and flags survive a
     * configuration change while the view is rebuilt.
     */
    override val viewModel: CompleteAddEditProjectViewModel by viewModels()
    private val balloonFactory = TooltipFactory
    /**
     * Lazy because requireContext() needs the fragment to be attached; the balloon is built on the
     * first info tap and bound to the fragment, so it outlives a rebuilt view.
     */
    private val balloon: Balloon by lazy {
        balloonFactory.createTooltip(
            requireContext(),
            this@CompleteAddEditProjectFragment,
            R.string.balloon_assign_employees_info_description
        )
    }

    companion object {
        /**
         * Fallback zero, used both as the cursor position when a field's text is null and as the
         * budgeted cost when the cost text does not parse as a Long.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Only shifts the back arrow below the status bar inset; its click is wired in setupListeners.
     */
    override fun setupBackButton() {
        binding.backIV.applyTopMarginInsets()
    }

    override fun setupListeners() {
        // Keeps whatever listeners the base fragment installs before adding this screen's own.
        super.setupListeners()
        with(binding) {

            with(backIV) { setOnSingleClick { viewModel.navigateBack() } }

            with(projectAddressTIE) {
                // Every keystroke overwrites viewModel.address, so the confirm check and the
                // edit-location path always read the latest field text.
                projectAddressTIE.setOnTextChanged { text ->
                    viewModel.address = text
                }
            }

            with(projectBudgetedHoursTIE) {
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    viewModel.onBudgetedHoursFocusChanged(hasFocus)
                }

                // Strips the localized create_edit_project_hours suffix and surrounding spaces, so
                // the view model stores only the number the user typed.
                setOnTextChanged { text ->
                    viewModel.budgetedHoursText =
                        text.replace(viewModel.resources.getString(R.string.create_edit_project_hours), "")
                            .trim()
                }

                // The view model's return value becomes the listener result, so it decides whether
                // the IME action is consumed.
                setOnEditorActionListener { _, actionId, _ ->
                    viewModel.onBudgetedHoursEditorAction(actionId)
                }
            }

            projectBudgetedCostTIE.apply {
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    viewModel.onBudgetedCostFocusChanged(hasFocus)
                }

                // Removes thousands separators, so "1,250" is stored as "1250", which toLongOrNull
                // in the edit-location handler can parse.
                setOnTextChanged { text ->
                    viewModel.budgetedCostText = text.replace(",", "").trim()
                }

                setOnEditorActionListener { _, actionId, _ ->
                    viewModel.onBudgetedCostEditorAction(actionId)
                }
            }

            with(confirmProjectLocationButton) {
                // Validation is staged: a missing name hides the address and employee results, and
                // a missing address hides the employee result.
                setOnSingleClick {
                    viewModel.resetErrors()
                    // Stays true only if no stage below sets an error.
                    var shouldCreateProject = true

                    // Each check only runs once the previous field is valid
                    if (viewModel.projectName.isEmpty()) {
                        // hoursErrorEvent is what the observer turns into the error on
                        // projectNameTIL, so it carries the name-required message here.
                        viewModel.hoursErrorEvent.value = R.string.create_edit_project_name_required
                        shouldCreateProject = false
                    } else {
                        viewModel.hoursErrorEvent.value = null

                        if (viewModel.address.isEmpty()) {
                            // costErrorEvent drives addressErrorText, and clearing
                            // locationAddressText hides the address helper line while the error
                            // shows.
                            viewModel.costErrorEvent.value =
                                R.string.create_edit_project_address_required
                            viewModel.locationAddressText.value = null
                            shouldCreateProject = false
                        } else {
                            viewModel.costErrorEvent.value = null

                            // Passes when the assigned-only restriction is off or unset, or when
                            // at least one employee is picked; it fails only for true plus an
                            // empty list.
                            if (viewModel.onlyAssignedClockInEnabled.value != true || viewModel.selectedEmployees.isNotEmpty()) {
                                viewModel.employeeErrorEvent.value = null
                            } else {
                                viewModel.employeeErrorEvent.value = R.string.assign_employees_error_message
                                shouldCreateProject = false
                            }
                        }
                    }

                    if (shouldCreateProject) {
                        // Runs in viewModelScope, so creation keeps going even if the fragment's
                        // view is torn down mid-request.
                        viewModel.viewModelScope.launch { viewModel.createProject() }
                    }
                }
            }

            projectNameTIE.setOnTextChanged { text ->
                viewModel.projectName = text
            }
            projectJobCodeTIE.setOnTextChanged { text -> viewModel.jobCode = text }
            with(assignEmployeesToggle) {
                onToggleChanged = { checked ->
                    viewModel.setOnlyAssignedEmployeesClockIn(checked)
                }
                onInfoIconClicked = {
                    // Shows the info balloon next to the toggle
                    assignEmployeesToggle.showAlignBottom(balloon, -160)
                }
            }
            with(assignEmployeesView) {
                // The hint and the add chip both open the same employee picker through the view
                // model.
                onHintClicked = {
                    viewModel.showLoading()
                    viewModel.viewModelScope.launch { viewModel.showEmployeePicker() }
                    viewModel.hideLoading()
                }

                onAddUserClicked = {
                    viewModel.showLoading()
                    viewModel.viewModelScope.launch { viewModel.showEmployeePicker() }
                    viewModel.hideLoading()
                }

                // Removes the user by id from the selection; clearEmployeeSearchEvent's observer
                // then removes the chip tagged with that id. When the last user goes, the hint
                // returns and every chip is cleared.
                onCloseUserClicked = { user ->
                    viewModel.selectedEmployees.removeIf { it.id == user.userId }
                    viewModel.clearEmployeeSearchEvent.value = user.userId
                    if (viewModel.selectedEmployees.isEmpty()) {
                        viewModel.noEmployeesAssigned.value = true
                        viewModel.clearChipsEvent.trigger()
                    }
                }
            }
            // Only acts while editing an existing project: the current form values are copied into
            // navArgs.projectToEdit before the edit-location event is emitted.
            editLocationBTN.setOnSingleClickListener {
                with(viewModel) {
                    if (isEditing) {
                        navArgs.projectToEdit?.let { projectToEdit ->
                            navArgs.location?.also { projectToEdit.location = it }
                            // Hours become seconds; for example, 40 budgeted hours are stored as
                            // 144000.
                            projectToEdit.budgetedHours =
                                TimeUnit.HOURS.toSeconds(
                                    parseBudgetedHours()
                                )
                            projectToEdit.assignedEmployees = selectedEmployees
                            projectToEdit.name = projectName
                            projectToEdit.jobCode = jobCode
                            projectToEdit.location.address = address
                            // Text that is empty or not a whole number stores 0 rather than
                            // failing.
                            projectToEdit.budgetedCost = budgetedCostText.toLongOrNull() ?: DEFAULT_VALUE.toLong()
                            emit(EditLocationEvent(projectToEdit, NavigateTo.DEFAULT))
                        }
                    }
                }
            }

            // Tapping hides this button and reveals the hours group; the same pattern follows for
            // cost and job code, through the observers on the Editable and Checked flags.
            with(budgetHoursBtn) {
                setOnSingleClick {
                    with(viewModel) {
                        budgetedHoursEditable.value = false
                        budgetedHoursChecked.value = true
                    }
                }
            }

            with(budgetCostBtn) {
                setOnSingleClick {
                    with(viewModel) {
                        budgetedCostEditable.value = false
                        budgetedCostChecked.value = true
                    }
                }
            }

            with(jobCodeBtn) {
                setOnSingleClick {
                    with(viewModel) {
                        jobCodeEditable.value = false
                        jobCodeChecked.value = true
                    }
                }
            }

            // Does nothing when no project is being edited; otherwise opens the delete dialog,
            // whose answer arrives on the "delete.project.confirmation" result key.
            deleteProjectBtn.setOnSingleClick {
                with(viewModel) {
                    val project = navArgs.projectToEdit ?: return@setOnSingleClick
                    val projectId = project._id
                    emit(ActionHomeHostFragmentToDeleteProjectDialog(projectId))
                }
            }
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed and
     * reattaches to the new view.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {

            onlyAssignedClockInChecked.observe(viewLifecycleOwner) { checked ->
                binding.assignEmployeesToggle.setState(checked)
            }

            // The overlay covers the employee picker while the restriction is off, blocking taps
            // on it.
            onlyAssignedClockInEnabled.observe(viewLifecycleOwner) { enable ->
                binding.assignEmployeesView.binding.overlayView.visibility =
                    if (enable) View.GONE else View.VISIBLE
            }

            // The chip group is cast to BrimeVexGroup because its custom chip methods are needed
            // here and below.
            clearChipsEvent.observe(viewLifecycleOwner) {
                (binding.assignEmployeesView.binding.assignEmployeesChipGroup as BrimeVexGroup).removeAllViews()
            }

            assignedEmployeeChips.observe(viewLifecycleOwner) { employees ->
                (binding.assignEmployeesView.binding.assignEmployeesChipGroup as BrimeVexGroup).addUserChips(employees)
            }

            // The emitted value is ignored; each emission appends another add chip.
            employeeChipsVisible.observe(viewLifecycleOwner) {
                binding.assignEmployeesView.addAddBrimeVex()
            }

            // Chips are looked up by tag, which is the employee id sent from onCloseUserClicked.
            clearEmployeeSearchEvent.observe(viewLifecycleOwner) { employeeId ->
                val brimeVexGroup = binding.assignEmployeesView.binding.assignEmployeesChipGroup as BrimeVexGroup
                brimeVexGroup.removeView(brimeVexGroup.findViewWithTag(employeeId))
            }

            noEmployeesAssigned.observe(viewLifecycleOwner) { visible ->
                binding.assignEmployeesView.setHintVisibility(visible)
            }

            employeeErrorEvent.observe(viewLifecycleOwner) { messageResId ->
                binding.assignErrorText.setNullableStringResOrHide(messageResId)
            }

            // Displayed hours are capped at 5 characters and cost at 10 when the view model
            // reformats them.
            budgetedHoursDisplay.observe(viewLifecycleOwner) { text ->
                binding.projectBudgetedHoursTIE.setTextWithMaxLength(text, 5)
            }

            budgetedCostDisplay.observe(viewLifecycleOwner) { text ->
                binding.projectBudgetedCostTIE.setTextWithMaxLength(text, 10)
            }

            // The name field's error is set from a string resource, or cleared when the value is
            // null.
            hoursErrorEvent.observe(viewLifecycleOwner) { messageResId ->
                with(binding.projectNameTIL) {
                    error = if (messageResId != null) context.getString(messageResId) else null
                }
            }

            // Setting this text fires the address field's change listener, so viewModel.address is
            // updated too.
            locationCoordinatesText.observe(viewLifecycleOwner) { address ->
                binding.projectAddressTIE.setText(address)
            }

            locationAddressText.observe(viewLifecycleOwner) { text ->
                with(binding.addressHelperText) {
                    setText(text.orEmpty())
                    visibility = if (text.hasText()) View.VISIBLE else View.GONE
                }
            }

            costErrorEvent.observe(viewLifecycleOwner) { messageResId ->
                binding.addressErrorText.setNullableStringResOrHide(messageResId)
            }

            // On focus the cursor jumps to the end of the formatted text, or to position 0 when
            // the text is null.
            hoursFocusEvent.observe(viewLifecycleOwner) {
                binding.projectBudgetedHoursTIE.apply {
                    setSelection(text?.length ?: DEFAULT_VALUE)
                }
            }

            costFocusEvent.observe(viewLifecycleOwner) {
                binding.projectBudgetedCostTIE.apply {
                    setSelection(text?.length ?: DEFAULT_VALUE)
                }
            }

            assignEmployeesLabelText.observe(viewLifecycleOwner) { title ->
                with(binding) {
                    screenLabelTV.text = title
                }
            }

            clearHoursFocusEvent.observe(viewLifecycleOwner) { binding.projectBudgetedHoursTIE.clearFocus() }

            clearCostFocusEvent.observe(viewLifecycleOwner) { binding.projectBudgetedCostTIE.clearFocus() }

            // The edit-location button is shown only for an existing project; the delete button
            // follows the separate isEditingProjectView flag.
            isEditingProject.observe(viewLifecycleOwner) { visible ->
                binding.editLocationBTN.visibility = if (visible) View.VISIBLE else View.GONE
            }

            projectNameText.observe(viewLifecycleOwner) { text ->
                binding.projectNameTIE.setText(text)
            }

            jobCodeText.observe(viewLifecycleOwner) { text ->
                binding.projectJobCodeTIE.setText(text)
            }

            submitButtonText.observe(viewLifecycleOwner) { text ->
                binding.confirmProjectLocationButton.setText(text)
            }

            budgetedHoursEditable.observe(viewLifecycleOwner) { visible ->
                binding.budgetHoursBtn.visibility = if (visible) View.VISIBLE else View.GONE
            }

            budgetedHoursChecked.observe(viewLifecycleOwner) { visible ->
                binding.budgetHoursGroup.visibility = if (visible) View.VISIBLE else View.GONE
            }

            budgetedCostEditable.observe(viewLifecycleOwner) { visible ->
                binding.budgetCostBtn.visibility = if (visible) View.VISIBLE else View.GONE
            }

            budgetedCostChecked.observe(viewLifecycleOwner) { visible ->
                binding.budgetCostGroup.visibility = if (visible) View.VISIBLE else View.GONE
            }

            jobCodeEditable.observe(viewLifecycleOwner) { visible ->
                binding.jobCodeBtn.visibility = if (visible) View.VISIBLE else View.GONE
            }

            jobCodeChecked.observe(viewLifecycleOwner) { visible ->
                binding.jobCodeGroup.visibility = if (visible) View.VISIBLE else View.GONE
            }

            isEditingProjectView.observe(viewLifecycleOwner) { visible ->
                binding.deleteProjectBtn.visibility = if (visible) View.VISIBLE else View.GONE
            }

            currencySymbolText.observe(viewLifecycleOwner) {
                binding.fakeCurrencyIcon.text = it
            }

            // The triple holds a title resource, a message format resource and the argument
            // formatted into that message.
            projectCreatedEvent.observe(viewLifecycleOwner) { deleteConfirmation ->
                val fragment = this@CompleteAddEditProjectFragment
                fragment.showStatusSnackbar(
                    fragment.getString(deleteConfirmation.first),
                    fragment.getString(deleteConfirmation.second, deleteConfirmation.third),
                    false
                )
            }
        }
    }

    override fun registerResultListeners() {
        // The picker returns users under the same key as the request key; an absent or unreadable
        // array leaves the selection unchanged.
        setFragmentResultListener("selected_employees") { _, bundle ->
            if (bundle.containsKey("selected_employees")) {
                // From API 33 the typed getParcelableArray is used; older releases use the untyped
                // call, and both results are cast to a nullable User array.
                val selectedUsers = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelableArray(
                        "selected_employees",
                        User::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelableArray("selected_employees") as? Array<Parcelable>
                }) as Array<User>?

                if (selectedUsers != null) {
                    // The view model receives base users converted with toBaseUser, not the full
                    // User objects.
                    viewModel.onAssignEmployeesChange(selectedUsers.map(User::toBaseUser))
                }
            }
        }

        // Deletion starts only when the dialog reports a true confirmation flag.
        setFragmentResultListener("delete.project.confirmation") { _, bundle ->
            if (bundle.getBoolean("key.delete.confirm.result")) {
                with(viewModel) {
                    // A missing project id falls back to an empty string before deleteProject is
                    // launched in the view model's scope.
                    val projectId = bundle.getString("project_id", "")
                    showLoading()
                    viewModelScope.launch { deleteProject(projectId) }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Resizing while visible keeps the focused field above the keyboard.
        enableAdjustResize()
    }

    override fun onStop() {
        super.onStop()
        // Restored on stop so other screens in the same activity do not inherit resize behaviour.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
    }
}
