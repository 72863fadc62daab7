/*
 * Backs a screen that shows one punch. Setting selectedPunch fills the display fields through
 * initData and starts a worked-time ticker that fires once per second. Once the project id with
 * its time zone and the punch id with its online flag are both known, it triggers refreshTasks.
 * refreshTasks loads the tasks and the note in parallel on a background dispatcher, with
 * isTasksLoading set for the duration, and that flag feeds isReady. Results reach the view through
 * postValue into LiveData fields, and the init blocks mirror several of those fields into derived
 * LiveData with observeForever.
 */
package app.punch.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsCoordinator
import app.clockin.ClockInOutRequestBuilder
import app.core.DateTimeHelper
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.ClockRepository
import app.sync2.PunchRepository
import app.sync2.TaskRepository
import app.ui.DateConverter
import app.ui.initStrings
import app.ui.styledSuffix
import app.ui.toMutableLiveData
import app.ui.unboxOrZero
import app.ui.workedMillis
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchOverlap
import com.solrolio.entity.response.SingleNoteResponse
import com.solrolio.entity.response.TasksResponse
import com.solrolio.entity.task.Task
import com.solrolio.enums.ErrorType
import com.solrolio.enums.TaskStatus
import com.solrolio.enums.onclock.PunchTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SortedSet
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.util.TreeSet
import java.util.concurrent.TimeUnit

@Suppress("EXPERIMENTAL_API_USAGE")
class PunchDetailViewModel(
        private val dateTimeUtils: DateTimeHelper,
        private val appPreferences: AppPreferences,
        private val requestBuilder: ClockInOutRequestBuilder,
        private val punchRepository: PunchRepository,
        private val taskRepository: TaskRepository,
        private val noteRepository: ClockRepository,
        private val analyticsEngine: AnalyticsCoordinator
) : BaseViewModel() {

    /**
     * Ties on the date ordering are broken by TaskOrderComparator. The TreeSets built with these
     * comparators treat two tasks that compare as zero as the same entry and keep only one of
     * them.
     */
    private val todoTasksComparator = DateComparator().thenComparing(TaskOrderComparator())
    private val completedTasksComparator = CompletedTaskComparator().thenComparing(TaskOrderComparator())


    val selectedPunch = MutableLiveData<Punch>()
    /**
     * Holds a project id and time zone pair, or null when either part is missing.
     * distinctUntilChanged stops a new punch on the same project from re-emitting the pair, so the
     * reload trigger in init only fires when the pair really changes.
     */
    private val projectTimeZone = selectedPunch.map { punch ->
        val projectId = punch.projectId
        val timeZone = punch.project?.location?.timeZone
        if (projectId != null && timeZone != null) projectId to timeZone else null
    }.distinctUntilChanged().toMutableLiveData()
    /**
     * Holds a punch id and online flag pair, or null only when no punch is set. Changing either
     * part re-triggers the reload in init.
     */
    private val punchIdAndOnline = selectedPunch.map { punch -> punch?.let { punch.id to punch.isOnline } }.distinctUntilChanged().toMutableLiveData()


    private val mutablePunchEvents = SingleLiveEvent<Punch>()
    val punchEvents: LiveData<Punch> = mutablePunchEvents

    private val mutableElapsedSeconds = SingleLiveEvent<Long>()
    val elapsedSeconds = mutableElapsedSeconds as LiveData<Long>

    // Ticks every second while a punch is selected, emitting the formatted worked time
    val scope = channelFlow<CharSequence> {
        // The timer is kept outside the collector so that invokeOnClose and the next collected
        // punch can both cancel it. Without the cancel below, every earlier timer would keep
        // posting alongside the new one.
        var timer: Timer? = null
        invokeOnClose { timer?.cancel() }
        selectedPunch.asFlow().collectLatest {
            timer?.cancel()
            timer = if (it != null) {
                // Counting starts from the worked time at selection. The first run has zero delay
                // but already adds one second, so a worked time of 65,000 ms first emits 66,000 ms
                // and an elapsedSeconds value of 66.
                var totalMillis = it.workedMillis(dateTimeUtils)
                Timer().apply {
                    schedule(object : TimerTask() {
                        override fun run() {
                            totalMillis += TimeUnit.SECONDS.toMillis(1)
                            mutableElapsedSeconds.postValue(TimeUnit.MILLISECONDS.toSeconds(totalMillis))
                            trySend(dateTimeUtils.formatHms(totalMillis).styledSuffix())
                        }
                    }, 0L, TimeUnit.SECONDS.toMillis(1))
                }
            } else null
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, String.initStrings()).asLiveData()

    val isPunchLoading = MutableLiveData(false)

    private val isTasksLoading = MutableLiveData(false)

    val isNoteLoading = MutableLiveData(false)

    // True while any of the loading flags is set, emitted once all of them have a value
    val isReady = MediatorLiveData<Boolean>().apply {
        // Slot 0 is the punch flag, slot 1 the tasks flag and slot 2 the note flag. Each flag
        // starts as false, so the first combined value appears once all three sources have
        // delivered.
        val latestValues = arrayOfNulls<Boolean>(3)
        val combine = {
            val punchLoading = latestValues[0]
            val tasksLoading = latestValues[1]
            val noteLoading = latestValues[2]
            if (punchLoading != null && tasksLoading != null && noteLoading != null) {
                // For example, the values (false, true, false) give true. Only three false values
                // give false.
                value = punchLoading || tasksLoading || noteLoading
            }
        }
        addSource(isPunchLoading) { latestValues[0] = it; combine() }
        addSource(isTasksLoading) { latestValues[1] = it; combine() }
        addSource(isNoteLoading) { latestValues[2] = it; combine() }
    }.toMutableLiveData()


    private val mutableProjectName = MutableLiveData<String>()
    val projectName = mutableProjectName as LiveData<String>

    private val mutableProjectIcon = MutableLiveData<Int>()
    val projectIcon = mutableProjectIcon as LiveData<Int>

    private val mutablePunchTag = MutableLiveData<PunchTag>()
    val punchTag = mutablePunchTag as LiveData<PunchTag>

    private val mutableIntEvents = SingleLiveEvent<Int>()
    val intEvents = mutableIntEvents as LiveData<Int>

    /**
     * Stays false until initData checks the current user's permission for the selected punch.
     */
    val canEdit = MutableLiveData<Boolean>(false)
    val canEditLiveData = canEdit as LiveData<Boolean>

    val clockedInTime = MutableLiveData<String>()
    val clockedInTimeLiveData = clockedInTime as LiveData<String>

    val noteData = MutableLiveData<Note?>(null)
    val noteLiveData = noteData as LiveData<Note?>

    val noteIsNull = MutableLiveData<Boolean>()

    init {
        noteLiveData.observeForever {
            // noteData starts as null, so this runs as soon as the observer is registered and sets
            // true.
            noteIsNull.value = it == null
        }
    }

    val noteIsNotNull = MutableLiveData<Boolean>()

    init {
        noteLiveData.observeForever {
            noteIsNotNull.value = it != null
        }
    }

    val isRotated = MutableLiveData<Boolean>(false)
    val isRotatedLiveData = isRotated as LiveData<Boolean>
    val chevronRotation = MutableLiveData<Float>()

    init {
        isRotatedLiveData.observeForever {
            // isRotated starts as false, so the chevron starts at 0 degrees.
            chevronRotation.value = if (it) 180F else 0F
        }
    }

    val todoTasks = MutableLiveData<SortedSet<Task>>(TreeSet<Task>(todoTasksComparator).apply {
        addAll(emptyArray())
    })
    val todoTasksList = MutableLiveData<List<Task>>()

    init {
        todoTasks.observeForever { todoTasksList.value = it.toList() }
    }

    val hasTodoTasks = MutableLiveData<Boolean>()

    init {
        todoTasks.observeForever { hasTodoTasks.value = it.isNotEmpty() }
    }

    val todoTasksLabel = MutableLiveData<Pair<Int, String>>()

    init {
        // First values are string resource ids; the count is capped at 9
        todoTasks.observeForever {
            // A null set counts as size 0. With 12 tasks, the first resource id is paired with
            // "9". With 3 tasks, the second id is paired with "3".
            if ((it?.size).unboxOrZero() > 9) {
                todoTasksLabel.value = 2132018399 to "9"
            } else {
                todoTasksLabel.value = 2132018289 to (it?.size).unboxOrZero().toString()
            }
        }
    }

    val completedTasks = MutableLiveData<SortedSet<Task>>(TreeSet<Task>(completedTasksComparator).apply {
        addAll(emptyArray())
    })

    val completedTasksList = MutableLiveData<List<Task>>()

    init {
        completedTasks.observeForever { completedTasksList.value = it.toList() }
    }

    val hasCompletedTasks = MutableLiveData<Boolean>()

    init {
        completedTasks.observeForever { hasCompletedTasks.value = it.isNotEmpty() }
    }

    val tasksEmpty = MediatorLiveData<Boolean>().apply {
        val latestValues = arrayOfNulls<SortedSet<Task>>(2)
        val combine = {
            val completed = latestValues[0]
            val todo = latestValues[1]
            if (completed != null && todo != null) {
                value = completed.isEmpty() && todo.isEmpty()
            }
        }
        addSource(completedTasks) { latestValues[0] = it; combine() }
        addSource(todoTasks) { latestValues[1] = it; combine() }
    }

    private val mutableCalendar = SingleLiveEvent<Calendar>()
    val calendar = mutableCalendar as LiveData<Calendar>

    private val mutableNoteSaved = SingleLiveEvent<Note>()
    val noteSaved = mutableNoteSaved as LiveData<Note>

    private val mutableSaveEvents = SingleLiveEvent<Unit>()
    val saveEvents = mutableSaveEvents as LiveData<Unit>

    private val mutableDeleteEvents = SingleLiveEvent<Unit>()
    val deleteEvents = mutableDeleteEvents as LiveData<Unit>

    private val mutableNavigateEvents = SingleLiveEvent<Unit>()
    val navigateEvents = mutableNavigateEvents as LiveData<Unit>

    private val mutableOverlaps = SingleLiveEvent<Array<PunchOverlap>>()
    val overlaps = mutableOverlaps as LiveData<Array<PunchOverlap>>

    init {
        // Every new punch value refreshes the display fields.
        selectedPunch.observeForever(::initData)

        // Reloads tasks and note once both the project time zone and the punch id are known
        MediatorLiveData<Boolean>().apply {
            val latestValues = arrayOfNulls<Pair<*, *>>(2)
            val combine = {
                value = latestValues[0] != null && latestValues[1] != null
            }
            addSource(projectTimeZone) { latestValues[0] = it; combine() }
            addSource(punchIdAndOnline) { latestValues[1] = it; combine() }
            observeForever {
                if (it) {
                    refreshTasks()
                }
            }
        }
    }

    /**
     * Each onStop reloads tasks and note. refreshTasks cancels any load still in flight first.
     */
    override fun onStop() {
        refreshTasks()
    }

    private fun initData(punch: Punch) {

        mutableProjectName.value = punch.project?.nameForDisplay

        mutableProjectIcon.value = punch.project?.projectTypeIcon

        // A missing user, or a user without editor permission, leaves editing disabled.
        canEdit.value = appPreferences.getUser()?.hasEditorPermissionForPunch(punch) == true

        val clockedInDateTime = punch.clockedInAt

        clockedInTime.value = dateTimeUtils.toDateLabel(clockedInDateTime ?: "")

        // Set punch type
        val punchTagData = when {
            // The first matching flag wins, so an edited punch that is also split shows EDITED.
            // When no flag matches, the previous tag is left in place.
            punch.isEdited == true -> PunchTag.EDITED
            punch.isPunchSplit -> PunchTag.SPLIT
            punch.isPunchInOutOutside -> PunchTag.OFFSITE
            punch.isPunchClockInOutNoGPS -> PunchTag.NO_GPS
            punch.isPunchClockInOutGPS -> PunchTag.GPS
            punch.isPunchClockInOutAuto -> PunchTag.AUTO
            else -> null
        }
        if (punchTagData != null) {
            mutablePunchTag.value = punchTagData
        }
    }

    /**
     * Cancelling this job also cancels the async loads it started, so an older load stops at its
     * next suspension point.
     */
    @Volatile
    private var loadJob: Job? = null
    fun refreshTasks() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Default) {
            isTasksLoading.postValue(true)
            // A load only starts when its key is known. A null pair skips that load and leaves its
            // LiveData unchanged.
            val task1Job = projectTimeZone.value?.let {
                async { loadTasks(it) }
            }
            val task2Job = punchIdAndOnline.value?.let {
                async { loadSingleNote(it) }
            }
            // The loading flag is cleared only after both loads have finished.
            task1Job?.join()
            task2Job?.await()
            isTasksLoading.postValue(false)
        }

    }

    private fun moveTask(selectedTask: Task, lastTask: Task, from: MutableLiveData<SortedSet<Task>>, to: MutableLiveData<SortedSet<Task>>) {
        // Returns without changes if either set is null. Removal uses the set's comparator, so the
        // entry removed is the one that compares equal to selectedTask. The same set instances are
        // posted back.
        val fromList = from.value ?: return
        val toList = to.value ?: return
        fromList.remove(selectedTask)
        toList.add(lastTask)
        from.postValue(fromList)
        to.postValue(toList)
    }

    private suspend fun loadSingleNote(idAndOnline: Pair<String, Boolean>) {
        val (id, isOnline) = idAndOnline
        // Offline punches are never fetched, so noteData keeps whatever value it already had.
        if (isOnline) {
            when (val result = noteRepository.pullSelectedEntity(id)) {
                is DataSourceResult.Success -> {
                    noteData.postValue((result.data as SingleNoteResponse?)?.note)
                }
                is DataSourceResult.Error -> {
                    when (result.dataSourceError.errorType) {
                        ErrorType.NOT_FOUND -> {
                            // A note that does not exist on the server clears the note, which
                            // flips noteIsNull to true.
                            noteData.postValue(null)
                        }
                        // Canceled loads, such as those cut off by a newer refreshTasks, are
                        // ignored without touching state.
                        ErrorType.EXECUTION_CANCELED -> {
                        }
                        else -> {
                            handleError(result.dataSourceError)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    private suspend fun loadTasks(projectIdAndTimeZone: Pair<String, String>?) {
        val (projectId, projectTimeZone) = projectIdAndTimeZone ?: return
        // Formats the current instant as wall-clock time in the project zone, then parses it back
        // and truncates it, so "today" means today in the project zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
            this.timeZone = TimeZone.getTimeZone(ZoneId.of(projectTimeZone))
        }
        val todayDate = DateConverter.toStartOfDay(dateTimeUtils.parseServerDate(dateFormat.format(Date())))
        // The task list is read from this result. Null data gives an empty list, which empties
        // both sets.
        when (val result = taskRepository.clearLocalData(projectId)) {
            is DataSourceResult.Success -> {

                val tasks = (result.data as TasksResponse?)?.tasks ?: listOf()
                // Incomplete tasks are kept whatever their date. Only completed tasks are filtered
                // down to today.
                val todoTaskList = tasks.filter { task ->
                    task.status == TaskStatus.INCOMPLETED
                }.toSortedSet(todoTasksComparator)

                val completedTaskList = tasks.filter { task ->
                    val convertedDate = Date(task.updatedAt.time + TimeZone.getTimeZone(ZoneId.of(projectTimeZone)).getOffset(task.updatedAt.time))
                    val taskDate = DateConverter.toStartOfDay(convertedDate)
                    task.status == TaskStatus.COMPLETED && taskDate == todayDate
                }.toSortedSet(completedTasksComparator)

                // postValue is used because this runs on the Default dispatcher and not on the
                // main thread.
                todoTasks.postValue(todoTaskList)
                completedTasks.postValue(completedTaskList)
            }
            is DataSourceResult.Error -> {
                when (result.dataSourceError.errorType) {
                    ErrorType.EXECUTION_CANCELED -> {
                    }
                    else -> {
                        // Errors other than cancellation go to handleError. The task sets keep
                        // their previous contents.
                        handleError(result.dataSourceError)
                    }
                }
            }
        }
    }
}
