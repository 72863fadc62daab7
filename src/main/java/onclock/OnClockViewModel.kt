package onclock

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsCoordinator
import app.api.toDataSourceResult
import app.core.DateTimeHelper
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.sync2.ClockRepository
import app.sync2.PunchRepository
import app.sync2.TaskRepository
import app.sync2.UpdateTaskRequestLambda
import app.ui.workedMillis
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.date.Date
import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchOverlap
import com.solrolio.entity.request.EditPunchTimeRequest
import com.solrolio.entity.request.UpdateTaskRequest
import com.solrolio.entity.response.EditPunchResponse
import com.solrolio.entity.task.Task
import com.solrolio.enums.ErrorType
import com.solrolio.enums.TaskStatus
import com.solrolio.enums.onclock.PunchTag
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The on-clock screen reads a punch's online state as a property. */
val Punch.isOnline: Boolean get() = isOnline()

/**
 * The on-clock screen's own state: the running punch (project, clock-in time, running time, tag),
 * the tasks of its project split into to-do and completed, and the note attached to the punch.
 * The punch itself comes from the clock screen's view model through [onPunchChanged].
 */
class OnClockViewModel(
    val dateTimeUtils: DateTimeHelper,
    val analytics: AnalyticsCoordinator,
    val taskRepository: TaskRepository,
    val clockRepository: ClockRepository,
    val punchRepository: PunchRepository
) : BaseViewModel() {

    private var tickJob: Job? = null

    /** The punch the screen shows; null while off the clock. */
    val selectedPunch = MutableLiveData<Punch?>()

    /** The punch whose times may be edited: the current one, once loaded. */
    val editTimeAvailable: LiveData<Punch?> get() = selectedPunch

    /** Name of the project the running punch is on. */
    val activePunchJob = MutableLiveData<String>()

    /** Clock-in time of the running punch, as the user reads it. */
    val clockInTimeText = MutableLiveData<String>()

    /** Worked seconds of the running punch when it was loaded; the clock screen adds today's hours. */
    val trackedTime = MutableLiveData<Long>()

    /** The running time of the punch, "h:mm:ss", advanced once a second. */
    val playTime = MutableLiveData<String>()

    /** An offline punch gets a start icon by its project name. */
    val onlinePunchOptionsEndExpanded = MutableLiveData<Int?>()

    val punchTag = MutableLiveData<PunchTag>()
    val tagView: LiveData<PunchTag> get() = punchTag
    val punchTooltipText = SingleLiveEvent<Int>()
    val showPunchTagTooltip: LiveData<Int> get() = punchTooltipText

    val editTimeVisible = MutableLiveData(false)
    val showTimePicker = SingleLiveEvent<Calendar>()
    val punchUpdated = SingleLiveEvent<Punch>()
    val onPunchOverlap = SingleLiveEvent<Array<PunchOverlap>>()

    val expandedTask = MutableLiveData(true)
    val tasksVisible: LiveData<Boolean> = expandedTask.map { it == true }
    val tasksArrowRotation: LiveData<Float> = expandedTask.map { if (it == true) 180f else 0f }

    val todoListData = MutableLiveData<List<Task>>(emptyList())
    val completedListData = MutableLiveData<List<Task>>(emptyList())

    /** The to-do count label: the string and its argument ("3 to do", "99+ to do"). */
    val onlinePunchOptionsEndJob: LiveData<Pair<Int, String>> = todoListData.map { todo ->
        if (todo.size > 99) Pair(R.string.tasks_todo_count_max, "99") else Pair(R.string.tasks_todo_count, todo.size.toString())
    }
    val showBackIconToggle = MutableLiveData(false)
    val showIncompleteTasksFlagAndTasksHeader: LiveData<Boolean> = todoListData.map { it.isNotEmpty() }
    val showCompletedTasksFlagAndTasksHeader: LiveData<Boolean> = completedListData.map { it.isNotEmpty() }

    val userNote = MutableLiveData<Note?>()
    val userNoteUI: LiveData<Note?> get() = userNote
    val canAddNote: LiveData<Boolean> = userNote.map { it == null }
    val noteCardVisible: LiveData<Boolean> = userNote.map { it != null }

    val addNoteTapped = SingleLiveEvent<Unit>()
    val onAddNoteClicked: LiveData<Unit> get() = addNoteTapped
    val userNoteTapped = SingleLiveEvent<Note>()
    val onUserNoteClicked: LiveData<Note> get() = userNoteTapped
    val takePhotoTapped = SingleLiveEvent<Unit>()
    val onTakePhotoClicked: LiveData<Unit> get() = takePhotoTapped
    val addTaskTapped = SingleLiveEvent<Unit>()
    val onAddTaskClicked: LiveData<Unit> get() = addTaskTapped

    val refreshing = MutableLiveData(false)
    private var punchLoading = false
    private var punchHoursLoading = false

    fun onPunchChanged(punch: Punch?) {
        val previousId = selectedPunch.value?.id
        selectedPunch.value = punch
        activePunchJob.value = punch?.project?.name.orEmpty()
        clockInTimeText.value = punch?.clockedInAt?.let(dateTimeUtils::formatTime).orEmpty()
        onlinePunchOptionsEndExpanded.value = if (punch == null || punch.isOnline) null else R.drawable.ic_red_close
        editTimeVisible.value = punch?.isOnline == true
        tagOf(punch)?.let { punchTag.value = it }
        startTicker(punch)
        if (punch == null) {
            todoListData.value = emptyList()
            completedListData.value = emptyList()
            showBackIconToggle.value = false
            userNote.value = null
        } else if (punch.id != previousId) {
            fetchActivePunch()
        }
    }

    private fun tagOf(punch: Punch?): PunchTag? = when {
        punch == null -> null
        punch.isPunchSplit() -> PunchTag.SPLIT
        punch.punchWasEdited -> PunchTag.EDITED
        punch.isPunchInOutOutside() -> PunchTag.OFFSITE
        punch.isPunchClockInOutNoGPS() -> PunchTag.NO_GPS
        else -> null
    }

    /** Counts the punch's running time once a second from its clock-in. */
    private fun startTicker(punch: Punch?) {
        tickJob?.cancel()
        if (punch == null || !punch.isActive()) {
            playTime.value = DateUtils.formatElapsedTime(0)
            return
        }
        val startSeconds = TimeUnit.MILLISECONDS.toSeconds(punch.workedMillis(dateTimeUtils) ?: 0L)
        trackedTime.value = startSeconds
        val startedAt = System.currentTimeMillis()
        tickJob = viewModelScope.launch {
            while (true) {
                val seconds = startSeconds + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startedAt)
                playTime.value = DateUtils.formatElapsedTime(seconds)
                delay(1000)
            }
        }
    }

    /** Reloads the tasks of the punch's project and the note of the punch. */
    fun fetchActivePunch() {
        val punch = selectedPunch.value
        if (punch == null) {
            refreshing.value = false
            return
        }
        refreshing.value = true
        viewModelScope.launch {
            val projectId = punch.projectId ?: punch.project?._id
            if (projectId != null) {
                when (val result = taskRepository.clearLocalData(projectId)) {
                    is DataSourceResult.Success -> result.data?.let { showTasks(it.tasks) }
                    is DataSourceResult.Error -> handleError(result.dataSourceError)
                }
            }
            if (punch.id.isNotEmpty()) {
                when (val result = clockRepository.apiCall { clockRepository.apiService.getNote(punch.id).toDataSourceResult() }) {
                    is DataSourceResult.Success -> userNote.value = result.data?.note
                    is DataSourceResult.Error -> handleError(result.dataSourceError)
                }
            }
            refreshing.value = punchLoading || punchHoursLoading
        }
    }

    private fun showTasks(tasks: List<Task>) {
        todoListData.value = tasks.filter { it.status == TaskStatus.INCOMPLETED }.sortedByDescending { it.date }
        completedListData.value = tasks.filter { it.status != TaskStatus.INCOMPLETED }.sortedByDescending { it.updatedAt }
        showBackIconToggle.value = tasks.isEmpty()
    }

    private fun replaceTask(task: Task) {
        val all = (todoListData.value.orEmpty() + completedListData.value.orEmpty()).filter { it._id != task._id }
        showTasks(all + task)
    }

    /** Loading shows at once, so a second tap in the same frame already sees it. */
    fun startLoading() {
        loadingState.value = true
    }

    /** Sends the task's new status; the lists move it when the backend answers. */
    suspend fun updateTask(task: Task, taskId: String, request: UpdateTaskRequest) {
        when (val result = taskRepository.apiCall(UpdateTaskRequestLambda(taskRepository, taskId, request))) {
            is DataSourceResult.Success -> {
                replaceTask(result.data?.task ?: task.copy(status = request.status ?: task.status))
                hideLoading()
            }
            is DataSourceResult.Error -> handleError(result.dataSourceError)
        }
    }

    /** Screen actions built with this view model run in place. */
    fun navigateTo(action: () -> Unit) = action()

    /** Asks the screen for a new clock-in time, starting at the punch's own. */
    fun openTimePicker(punch: Punch) {
        selectedPunch.value = punch
        showTimePicker.value = Calendar.getInstance().apply {
            punch.clockedInAt?.let { time = dateTimeUtils.parseServerDate(it) }
        }
    }

    /** Moves the punch's clock-in to the picked hour and minute of the same day. */
    fun onClockInTimePicked(hour: Int, minute: Int) {
        val punch = selectedPunch.value ?: return
        val clockedIn = Calendar.getInstance().apply {
            punch.clockedInAt?.let { time = dateTimeUtils.parseServerDate(it) }
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }
        val request = EditPunchTimeRequest(
            punch.id,
            Date(dateTimeUtils.formatDateTime(clockedIn.timeInMillis), punch.clockedOutAt),
            punch.projectId ?: punch.project?._id
        )
        showLoading()
        viewModelScope.launch {
            when (val result = punchRepository.editPunchTime(request)) {
                is DataSourceResult.Success -> (result.data as? EditPunchResponse)?.punch?.let { punchUpdated.value = it }
                is DataSourceResult.Error -> {
                    val error = result.dataSourceError
                    if (error.errorType == ErrorType.CONFLICT) {
                        (error.errorBody as? EditPunchResponse)?.overlappedPunches?.let { onPunchOverlap.value = it.toTypedArray() }
                    } else {
                        showInternalErrorMessage(error.message)
                    }
                }
            }
            hideLoading()
        }
    }

    fun onTaskCreated(task: Task) {
        if (task.projectId == (selectedPunch.value?.projectId ?: selectedPunch.value?.project?._id)) replaceTask(task)
    }

    /** Sends the task's new description; the lists show the task as the backend answers. */
    fun onTaskEdited(task: Task) {
        viewModelScope.launch { updateTask(task, task._id, UpdateTaskRequest(description = task.description)) }
    }

    fun onNoteEntered(note: Note) {
        val punchId = selectedPunch.value?.id ?: return
        if (note.punchesIds.contains(punchId)) userNote.value = note
    }

    fun onPunchLoadingStateChanged(loading: Boolean) {
        punchLoading = loading
        refreshing.value = loading || punchHoursLoading
    }

    fun onPunchHoursLoadingStateChanged(loading: Boolean) {
        punchHoursLoading = loading
        refreshing.value = loading || punchLoading
    }
}
