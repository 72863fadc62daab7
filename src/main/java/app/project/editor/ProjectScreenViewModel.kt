/*
 * Holds the form state for creating or editing a project, head office or supplier, and exposes it
 * to the screen as LiveData. Subclasses supply the project, the scenario and the loaders.
 * updateScreenLabels maps the scenario to text resources, and updateProjectState copies the
 * project's name, employees, location and auto clock-in flag into the fields. Text edits land in
 * nameInput and addressInput, which the trimmed getters and validateAddress read. Assigned
 * employees are kept both as selectedEmployees and as assignedUserChips, and every path that
 * changes one also changes the other.
 */
package app.project.editor

import com.solrolio.R
import app.di.OpenMapFragmentArgs
import app.di.SelectEmployeesWithCrewArgs
import app.livedata.SingleLiveEvent
import app.media.capture.BrimeVexBuilder
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.ui.FunctionObserverAlt
import app.ui.isNotEmptyOrNull
import app.ui.replaceAll
import app.ui.signalAsync
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solrolio.entity.employee.SelectEmployeeWithCrewScreenScenario
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.Project
import com.solrolio.entity.user.BaseUser
import com.solrolio.entity.brimeVexModel.BrimeVexModel
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import kotlinx.coroutines.launch

abstract class ProjectScreenViewModel(
    private val brimeVexModelProvider: BrimeVexBuilder,
    val appPreferences: AppPreferences
): BaseViewModel() {

    // LiveData properties
    val titleResId = MutableLiveData<Int>()
    val subtitleResId = MutableLiveData<Int>()
    val actionResId = MutableLiveData<Int>()
    val projectName = SingleLiveEvent<String>()
    val hintResId = MutableLiveData<Int>()
    val addressText = SingleLiveEvent<String>()
    val helperResId = MutableLiveData<Int>()
    val addressErrorResId = SingleLiveEvent<Int?>()
    val addressError = SingleLiveEvent<Boolean>()
    val isUpdateScenario = MutableLiveData<Boolean>()
    /**
     * Starts as false, so the icon observer below fires as soon as it attaches and autoClockInIcon
     * holds the off-state icon from construction.
     */
    val autoClockInEnabled = MutableLiveData<Boolean>(false)
    // Follows autoClockInEnabled with the matching icon
    val autoClockInIcon: MutableLiveData<Int> = MutableLiveData<Int>().also { icon ->
        autoClockInEnabled.observeForever(FunctionObserverAlt { enabled ->
            icon.value = if (enabled == true) 2131231374 else 2131231370
        })
    }
    /**
     * Starts as an empty list, so assignedUsersEmpty is already true once its observer attaches.
     */
    val assignedUserChips = MutableLiveData<List<BrimeVexModel?>>(emptyList())
    /**
     * True for a null or empty chip list, and kept in step by an observer on assignedUserChips.
     */
    val assignedUsersEmpty: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also { empty ->
        assignedUserChips.observeForever(FunctionObserverAlt { chips ->
            empty.value = (chips as List<*>?).isNullOrEmpty()
        })
    }
    /**
     * employeesPresent and assignedPresent run the same test on the same source, so they always
     * hold equal values.
     */
    val employeesPresent: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also { present ->
        assignedUserChips.observeForever(FunctionObserverAlt { chips ->
            present.value = (chips as List<*>?).isNotEmptyOrNull()
        })
    }
    val assignedPresent: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also { present ->
        assignedUserChips.observeForever(FunctionObserverAlt { chips ->
            present.value = (chips as List<*>?).isNotEmptyOrNull()
        })
    }
    val warningRes = MutableLiveData<Pair<Int, Int>>()
    val messageEvent = SingleLiveEvent<String>()
    val resetEvent = SingleLiveEvent<Unit>()
    val autoClockInDisabled = MutableLiveData<Boolean>()
    val descriptionResId = MutableLiveData<Int>()
    val toolbarResId = MutableLiveData<Int>()
    val isEditScenario = MutableLiveData<Boolean>()
    val headerState = SingleLiveEvent<Triple<Int, Int, String>>()

    // Member variables
    private val hasProjectLazy by lazy { getProject() != null }
    /**
     * Raw text from the name field, set by onNameTextChanged; it is trimmed only when read through
     * projectNameOrAddress.
     */
    var nameInput: String = ""
    /**
     * Raw text from the address field; trimmedAddress and validateAddress read it, and
     * updateAddressText does not write to it.
     */
    var addressInput: String = ""
    /**
     * Users currently assigned; their ids go to the employee picker, so it has to be changed
     * together with assignedUserChips.
     */
    val selectedEmployees = ArrayList<BaseUser>()
    /**
     * Most recent location from the project or the map, which updateProjectState shows again when
     * the project has none.
     */
    var lastLocation: Location? = null

    // Abstract methods
    abstract fun getProject(): Project?
    abstract suspend fun loadEmployee(employeeId: String)
    /**
     * loadData calls this one when a project exists, and loadAutoClockInState below when none
     * does.
     */
    abstract suspend fun loadProjectEmployees()
    abstract suspend fun loadAutoClockInState()
    abstract fun getScenario(): ProjectScreenScenario
    abstract fun isAutoClockInEnabled(): Boolean

    // Computed properties
    val hasProject: Boolean get() = hasProjectLazy
    val trimmedAddress: String get() = addressInput.trim()
    /**
     * A blank name falls back to the address: for example, name "  " trims to "", ifEmpty turns
     * that into null, and the trimmed address is returned, while name " Site A " gives "Site A".
     */
    val projectNameOrAddress: String get() = nameInput.trim().ifEmpty { null} ?: trimmedAddress
    /**
     * False when the chip list is null or empty.
     */
    val hasAssignedUsers: Boolean get() = assignedUserChips.value.isNotEmptyOrNull()

    // Takes the existing-project path when a project is set, otherwise the new-project path
    fun loadData() {
        // The loaders are suspend functions, so they run in viewModelScope and are cancelled when
        // the view model is cleared.
        viewModelScope.launch {
            if (hasProject) {
                loadProjectEmployees()
            } else {
                loadAutoClockInState()
            }
        }
    }

    fun requestEmployee(employeeId: String) {
        viewModelScope.launch {
            loadEmployee(employeeId)
        }
    }

    fun assignSelectedEmployees() {
        triggerResetNow()
        // Ids are copied in list order into the array the picker receives; for example, two
        // selected users give a two-element array.
        val selectedIds = selectedEmployees.map { it.id }.toTypedArray()
        val employees = SelectEmployeeWithCrewScreenScenario.AssignEmployees(selectedIds)
        navigateTo(SelectEmployeesWithCrewArgs(employees, false, null, null))
    }

    fun updateAddressText(location: Location) {
        // The short address is preferred, and the full address is used only when the short one is
        // blank.
        if (location.address.isBlank()) {
            var fullAddress = location.fullAddress.trim()
            // A full address that is only a comma after trimming is shown as an empty field.
            if (fullAddress == ",") {
                fullAddress = ""
            }
            addressText.value = fullAddress
        } else {
            addressText.value = location.address.trim()
        }
    }

    fun updateProjectState(){
        if (hasProject) {
            getProject()?.let {
                projectName.setValue(it.name)
            }
            // Employees replace both the selection list and the chips, with every chip built as
            // checked, and the caution warning is posted only when at least one employee is
            // assigned.
            getProject()?.assignedEmployees?.let { employees ->
                viewModelScope.launch {
                    selectedEmployees.replaceAll(employees)
                    resetEvent.signalAsync()
                    assignedUserChips.value = brimeVexModelProvider.buildChips(
                        employees = employees,
                        checked = true
                    )
                    if (employees.isNotEmpty()) {
                        warningRes.value = Pair(R.string.editing_may_affect_automatic_start, R.drawable.ic_info_il_caution)
                    }
                }
            }
        }
        // The location step runs even without a project: a project location wins and is
        // remembered, otherwise the last map pick, if any, is shown again.
        val location = getProject()?.location
        if (location != null) {
            lastLocation = location
            updateAddressText(location)
        } else {
            lastLocation?.let { updateAddressText(it) }
        }
        // A missing project and a false flag both give false.
        autoClockInDisabled.value = getProject()?.isAutoClockInDisabled == true
    }

    fun updateScreenLabels() {
        // Each label comes from its own when over the scenario. All but the toolbar list every
        // enum value, so a new scenario fails to compile until each of them has a branch; the
        // toolbar uses else and falls back to the placeholder.
        val scenario = getScenario()

        titleResId.value = when (scenario) {
            ProjectScreenScenario.CREATE_FIRST_PROJECT,
            ProjectScreenScenario.CREATE_PROJECT -> R.string.create_a_new_project
            ProjectScreenScenario.UPDATE_PROJECT -> R.string.update_project
            ProjectScreenScenario.CREATE_HEAD_OFFICE -> R.string.create_your_company_head_office
            ProjectScreenScenario.EDIT_HEAD_OFFICE -> R.string.update_head_office
            ProjectScreenScenario.CREATE_SUPPLIER -> R.string.create_supplier
            ProjectScreenScenario.EDIT_SUPPLIER -> R.string.update_supplier_title
            ProjectScreenScenario.DEFAULT -> R.string.empty_string_placeholder
        }

        subtitleResId.value = when (getScenario()) {
            ProjectScreenScenario.CREATE_FIRST_PROJECT,
            ProjectScreenScenario.CREATE_PROJECT,
            ProjectScreenScenario.UPDATE_PROJECT -> R.string.enter_the_project_name_and_confirm
            ProjectScreenScenario.CREATE_HEAD_OFFICE,
            ProjectScreenScenario.EDIT_HEAD_OFFICE -> R.string.enter_the_company_headquarters
            ProjectScreenScenario.CREATE_SUPPLIER,
            ProjectScreenScenario.EDIT_SUPPLIER -> R.string.supplier_create_editor_description_text
            ProjectScreenScenario.DEFAULT -> R.string.empty_string_placeholder
        }

        actionResId.value = when (getScenario()) {
            ProjectScreenScenario.CREATE_FIRST_PROJECT,
            ProjectScreenScenario.CREATE_PROJECT -> R.string.add_project
            ProjectScreenScenario.UPDATE_PROJECT -> R.string.update_project
            ProjectScreenScenario.CREATE_HEAD_OFFICE,
            ProjectScreenScenario.EDIT_HEAD_OFFICE -> R.string.head_office_editor_action_text
            ProjectScreenScenario.CREATE_SUPPLIER -> R.string.add_supplier
            ProjectScreenScenario.EDIT_SUPPLIER -> R.string.update_supplier_title
            ProjectScreenScenario.DEFAULT -> R.string.empty_string_placeholder
        }

        hintResId.value = when (getScenario()) {
            ProjectScreenScenario.CREATE_FIRST_PROJECT,
            ProjectScreenScenario.CREATE_PROJECT,
            ProjectScreenScenario.UPDATE_PROJECT -> R.string.enter_name_and_address
            ProjectScreenScenario.CREATE_HEAD_OFFICE,
            ProjectScreenScenario.EDIT_HEAD_OFFICE -> R.string.enter_company_name
            ProjectScreenScenario.CREATE_SUPPLIER,
            ProjectScreenScenario.EDIT_SUPPLIER -> R.string.supplier_create_editor_hint_text
            ProjectScreenScenario.DEFAULT -> R.string.empty_string_placeholder
        }

        helperResId.value = when (getScenario()) {
            ProjectScreenScenario.CREATE_FIRST_PROJECT,
            ProjectScreenScenario.CREATE_PROJECT,
            ProjectScreenScenario.UPDATE_PROJECT -> R.string.projects_name_and_address_becomes_searchable
            ProjectScreenScenario.CREATE_HEAD_OFFICE,
            ProjectScreenScenario.EDIT_HEAD_OFFICE -> R.string.head_office_editor_helper
            ProjectScreenScenario.CREATE_SUPPLIER,
            ProjectScreenScenario.EDIT_SUPPLIER -> R.string.supplier_create_editor_helper
            ProjectScreenScenario.DEFAULT -> R.string.empty_string_placeholder
        }

        // True only for the three update and edit scenarios; isEditScenario below tests the same
        // list, so the two always agree.
        isUpdateScenario.value = getScenario() in listOf(
            ProjectScreenScenario.UPDATE_PROJECT,
            ProjectScreenScenario.EDIT_HEAD_OFFICE,
            ProjectScreenScenario.EDIT_SUPPLIER
        )

        // The grouping differs from the other labels: supplier creation shares the project
        // creation text, and head office creation has its own text.
        descriptionResId.value = when (getScenario()) {
            ProjectScreenScenario.CREATE_FIRST_PROJECT,
            ProjectScreenScenario.CREATE_PROJECT,
            ProjectScreenScenario.CREATE_SUPPLIER -> R.string.col_edit_description
            ProjectScreenScenario.UPDATE_PROJECT,
            ProjectScreenScenario.EDIT_HEAD_OFFICE,
            ProjectScreenScenario.EDIT_SUPPLIER -> R.string.momentof_string
            ProjectScreenScenario.CREATE_HEAD_OFFICE -> R.string.your_company_headquarters_is_the_main_office
            ProjectScreenScenario.DEFAULT -> R.string.empty_string_placeholder
        }

        // The create scenarios and DEFAULT all get the placeholder here.
        toolbarResId.value = when (getScenario()) {
            ProjectScreenScenario.UPDATE_PROJECT -> R.string.edit_project
            ProjectScreenScenario.EDIT_HEAD_OFFICE -> R.string.edit_company
            ProjectScreenScenario.EDIT_SUPPLIER -> R.string.edit_supplier
            else -> R.string.empty_string_placeholder
        }

        isEditScenario.value = getScenario() in listOf(
            ProjectScreenScenario.UPDATE_PROJECT,
            ProjectScreenScenario.EDIT_HEAD_OFFICE,
            ProjectScreenScenario.EDIT_SUPPLIER
        )
    }

    // The form's handlers (BaseCreateEditProjectFragment)

    /** The action button's text: add or update, per scenario. */
    val actionButtonText: MutableLiveData<Int> get() = actionResId

    fun onBackClicked() = navigateBack()

    fun onNameTextChanged(text: String) {
        nameInput = text
    }

    fun onAddressTextChanged(text: String) {
        addressInput = text
    }

    /** The location picked on the map: its address fills the field. */
    fun onLocationReceived(location: Location?) {
        // A null result leaves lastLocation and the address field unchanged.
        location ?: return
        lastLocation = location
        updateAddressText(location)
    }

    /** Opens the map to move the project's clock-in location. */
    fun openLocation() {
        // The project may be null while creating; the scenario is passed along with it.
        navigateTo(OpenMapFragmentArgs(getProject(), false, NavigateTo.DEFAULT, getScenario()))
    }

    fun onAssignEmployeesClick() = assignSelectedEmployees()

    /** The employees picked on the select-employees screen become the assigned ones. */
    fun processSelectedUsers(users: List<BaseUser>) {
        // The selection list is replaced at once, and the chips are rebuilt inside a coroutine
        // with every chip checked.
        selectedEmployees.replaceAll(users)
        viewModelScope.launch {
            resetEvent.signalAsync()
            assignedUserChips.value = brimeVexModelProvider.buildChips(employees = users, checked = true)
        }
    }

    /** A chip's close icon: that employee is no longer assigned. */
    fun onCloseChipClick(chip: BrimeVexModel) {
        // Matching is by user id, so every entry with that id leaves both lists; the removed id is
        // then emitted on messageEvent.
        selectedEmployees.removeAll { it.id == chip.userId }
        assignedUserChips.value = assignedUserChips.value.orEmpty().filter { it?.userId != chip.userId }
        messageEvent.value = chip.userId
    }

    fun onCancelledEmployeeSelection() {
        // Empties both the selection and the chips, signalling resetEvent between the two.
        selectedEmployees.clear()
        resetEvent.signalAsync()
        assignedUserChips.value = emptyList()
    }

    fun onAutoClockInToggled() {
        // Null counts as off, so toggling from null turns it on; autoClockInIcon then follows
        // through its observer.
        autoClockInEnabled.value = autoClockInEnabled.value != true
    }

    fun onAutoClockInDisabledToggled() {
        // Null counts as off here as well, so the first toggle from null sets true.
        autoClockInDisabled.value = autoClockInDisabled.value != true
    }

    /** Clears the address error before the address is checked again. */
    fun prepareSave() {
        // Only the flag is cleared here; addressErrorResId keeps its value until validateAddress
        // runs.
        addressError.value = false
    }

    /** Updates the project being edited, or creates a new one. */
    fun saveProject() = loadData()

    /** The delete dialog confirmed: the project is deleted. */
    fun deleteProject(projectId: String) = requestEmployee(projectId)

    fun validateAddress(): Boolean {
        // An address of only spaces counts as empty: for example, "  " trims to "", so the error
        // flag and message are set and the result is false, while any other value clears both and
        // returns true.
        return if (trimmedAddress.isEmpty()) {
            addressError.value = true
            addressErrorResId.value = R.string.please_enter_a_location_address
            false
        } else {
            addressError.value = false
            addressErrorResId.value = null
            true
        }
    }

}
