/*
 * Loads leaderboard users for the current date range and publishes them as LiveData, ranked by
 * total seconds or by day streak. load cancels any earlier request, toggles loading and
 * dataLoaded, keeps the users in leaderboardList and calls publishLeaderboards.
 * publishLeaderboards sorts the users, numbers their places and splits the top three from the full
 * list. onStart ties reloads to two app event flows. onUserClicked emits a user id only when the
 * signed-in role permits opening that user.
 */
package app.leaderboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.media.capture.LeaderboardDateRangeProvider
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.ResetPasswordLambda
import app.sync2.UserRepository
import app.ui.cancelJob
import app.ui.unboxOrZero
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.date.DateRange
import com.solrolio.entity.leaderboard.Leaderboard
import com.solrolio.enums.UserRole
import com.solrolio.enums.leaderboard.LeaderboardPeriodType
import com.solrolio.enums.leaderboard.LeaderboardSortingType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LeaderboardViewModel(
    val appPreferences: AppPreferences,
    val leaderboardRangeProvider: LeaderboardDateRangeProvider,
    val userRepository: UserRepository
) : BaseViewModel() {

    var periodType: LeaderboardPeriodType = LeaderboardPeriodType.WEEK
    var sortingType: LeaderboardSortingType = LeaderboardSortingType.ALL
    /**
     * Derived once from the starting WEEK period. Reassigning periodType alone leaves this range
     * unchanged.
     */
    var dateRange: DateRange = leaderboardRangeProvider.getDateRange(periodType)

    val periodTypes = MutableLiveData<List<Int>>()
    val topLeaderboards = MutableLiveData<List<Leaderboard>>()
    val leaderboards = MutableLiveData<List<Leaderboard>>()
    val userIdToOpen = SingleLiveEvent<String>()
    val selectedPeriod = MutableLiveData<Pair<Int, Boolean>>()
    val scrollToTop = SingleLiveEvent<Int>()
    val dataLoaded = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    var loadJob: Job? = null
    private var defaultEventsJob: Job? = null
    private var sourceEventsJob: Job? = null

    /**
     * Last loaded users, read by both publishLeaderboards and onUserClicked. It keeps its old
     * contents after an error or a null user list.
     */
    var leaderboardList: List<Leaderboard> = emptyList()

    init {
        // Title resource ids in enum declaration order.
        periodTypes.setValue(LeaderboardPeriodType.values().map { it.titleResId })
        load(true)
    }

    override fun onStart() {
        val eventBus = appEventBus
        val defaultEvents = eventBus.defaultEventFlowCollector
        // Each onStart replaces the two collectors from the previous start. An exception ends that
        // collector after it is printed.
        cancelJob(defaultEventsJob)
        cancelJob(sourceEventsJob)
        defaultEventsJob = viewModelScope.launch {
            try {
                // Default events reload without scrolling.
                defaultEvents.collect { load(false) }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        val sourceEvents = eventBus.eventFlowDCollector
        sourceEventsJob = viewModelScope.launch {
            try {
                // These events reload and also request a scroll to the top.
                sourceEvents.collect { load(true) }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onStop() {
        // Keeps the selected index, or 0 if none was set, and sets the flag to true.
        selectedPeriod.setValue(selectedPeriod.value?.first.unboxOrZero() to true)
    }

    fun load(scrollToTop: Boolean) {
        dataLoaded.setValue(false)
        loading.setValue(true)
        // Cancelling first means a slower earlier response cannot overwrite a newer one.
        cancelJob(loadJob)
        loadJob = viewModelScope.launch {
            // The range is read when the coroutine runs, so the current dateRange at that moment
            // is used.
            val dateFrom = dateRange.dateFrom
            val dateTo = dateRange.dateTo
            when (val response = userRepository.apiCall { ResetPasswordLambda(userRepository, dateFrom, dateTo)() }) {
                is DataSourceResult.Success -> {
                    val users = response.data?.data?.users
                    loading.setValue(false)
                    dataLoaded.setValue(true)
                    // With null users, dataLoaded is still true, but both lists keep their
                    // previous values.
                    if (users != null) {
                        leaderboardList = users
                        publishLeaderboards(scrollToTop)
                    }
                }

                is DataSourceResult.Error -> {
                    loading.setValue(false)
                    dataLoaded.setValue(true)
                    handleError(response.dataSourceError)
                }
            }
        }
    }

    fun onUserClicked(userId: String) {
        // An owner may open anyone, and a manager may open anyone but an owner. Other roles, a
        // null user or an unknown id emit nothing.
        leaderboardList.find { it.userId == userId }?.let { user ->
            if (appPreferences.user?.role == UserRole.OWNER
                || (appPreferences.user?.role == UserRole.MANAGER && user.userRole != UserRole.OWNER)
            ) {
                userIdToOpen.setValue(user.userId)
            }
        }
    }

    fun publishLeaderboards(scrollToTop: Boolean) {
        // Both branches sort in descending order, and sortedWith is stable, so ties keep
        // leaderboardList order. For example, total seconds of 300, 500 and 100 become 500, 300
        // and 100.
        val sortedByTimeList = when (sortingType) {
            LeaderboardSortingType.DAYS_STREAK -> leaderboardList.sortedWith(
                Comparator { o1: Leaderboard, o2: Leaderboard ->
                    compareValues(
                        o2.dayStreak,
                        o1.dayStreak
                    )
                })

            else -> leaderboardList.sortedWith(
                Comparator { o1: Leaderboard, o2: Leaderboard ->
                    compareValues(
                        o2.totalSeconds,
                        o1.totalSeconds
                    )
                })
        }

        // The sorted list holds the same objects as leaderboardList, so place and sortingType are
        // written into those shared objects. In the example above, the three users get places 1, 2
        // and 3.
        sortedByTimeList.forEachIndexed { index, leaderboard ->
            leaderboard.place = index + 1
            leaderboard.sortingType = sortingType
        }

        // With fewer than three users, this holds all of them.
        topLeaderboards.setValue(sortedByTimeList.take(3))

        // The copies are made after places are set, so these elements are separate objects from
        // those in topLeaderboards.
        val usersListWithTimeString = sortedByTimeList.map { it.copy() }
        leaderboards.setValue(usersListWithTimeString)

        if (scrollToTop) this.scrollToTop.setValue(0)
    }
}
