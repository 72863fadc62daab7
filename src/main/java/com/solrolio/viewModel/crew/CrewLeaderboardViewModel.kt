/*
 * Loads a crew leaderboard for a date range from the head office repository, ranks it, and
 * publishes the results as LiveData for a screen to observe. Creating the view model fills the
 * period titles and starts the first fetch; app events trigger later fetches. Each fetch cancels
 * the previous one and stores the returned users in leaderboards. sortAndPublish then orders them,
 * writes their place numbers and pushes out the top three and the full list. selectUserIfAllowed
 * searches that same stored list, so it finds no one until a fetch has succeeded.
 */
package com.solrolio.viewModel.crew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.leaderboard.Leaderboard
import com.solrolio.enums.UserRole
import com.solrolio.enums.leaderboard.LeaderboardPeriodType
import com.solrolio.enums.leaderboard.LeaderboardSortingType
import app.ui.orZero
import date.DateRangeCalculator
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import repository.HeadOfficeRepository
import repository.LeaderboardFetchRequest
import app.ui.cancelJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CrewLeaderboardViewModel(
    private val appPreferences: AppPreferences,
    private val dateRangeCalculator: DateRangeCalculator,
    private val leaderboardRepository: HeadOfficeRepository
) : BaseViewModel() {

    /**
     * Holds the running fetch so the next fetchLeaderboards call can cancel it before starting
     * another.
     */
    var fetchJob: Job? = null

    private val periodTitles: MutableLiveData<List<Int>> = MutableLiveData()
    fun getPeriodTitles(): LiveData<List<Int>> = periodTitles

    private val topThree: MutableLiveData<List<Leaderboard>> = MutableLiveData()
    fun getTopThree(): LiveData<List<Leaderboard>> = topThree

    private val leaderboardItems: MutableLiveData<List<Leaderboard>> = MutableLiveData()
    fun getLeaderboardItems(): LiveData<List<Leaderboard>> = leaderboardItems

    private val selectedUserId: SingleLiveEvent<String> = SingleLiveEvent()
    fun getSelectedUserId(): LiveData<String> = selectedUserId

    private val tabState: MutableLiveData<Pair<Int, Boolean>> = MutableLiveData()
    fun getTabState(): LiveData<Pair<Int, Boolean>> = tabState

    @Suppress("DEPRECATION")
    private val scrollToTop: SingleLiveEvent<Int?> = SingleLiveEvent()
    fun getScrollToTop(): LiveData<Int?> = scrollToTop

    private val isDataLoaded: MutableLiveData<Boolean> = MutableLiveData()
    fun isDataLoaded(): LiveData<Boolean> = isDataLoaded

    private val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    fun isLoading(): LiveData<Boolean> = isLoading

    private var periodType: LeaderboardPeriodType = LeaderboardPeriodType.WEEK
    private var sortingType: LeaderboardSortingType = LeaderboardSortingType.ALL
    /**
     * Worked out once from the starting period type when the view model is built. It must stay
     * declared above the init block, because property initializers and init run in source order
     * and init starts a fetch that reads this value.
     */
    private var dateRange = dateRangeCalculator.getDateRange(periodType)
    /**
     * Holds the last user list from a successful fetch; sortAndPublish writes place and
     * sortingType onto these same objects.
     */
    private var leaderboards: List<Leaderboard> = emptyList()

    init {
        periodTitles.value = LeaderboardPeriodType.values().map { it.titleResId }
        fetchLeaderboards(true)
    }

    /**
     * Sets the loading flags on the calling thread and reads the result back in viewModelScope; a
     * failed call leaves the previous leaderboards and published lists untouched.
     */
    private fun fetchLeaderboards(shouldScrollToTop: Boolean) {
        isDataLoaded.value = false
        isLoading.value = true
        cancelJob(fetchJob)

        fetchJob = viewModelScope.launch {
            val result = leaderboardRepository.safeApiCall(
                LeaderboardFetchRequest(
                    leaderboardRepository,
                    dateRange.dateFrom,
                    dateRange.dateTo,
                    null
                )
            )
            when (result) {
                is DataSourceResult.Success -> {
                    val users = result.data?.data?.users
                    isLoading.value = false
                    isDataLoaded.value = true
                    // A success with no user list clears the loading state but keeps the old data
                    // on screen.
                    users?.let {
                        leaderboards = it
                        sortAndPublish(shouldScrollToTop)
                    }
                }
                is DataSourceResult.Error -> {
                    isLoading.value = false
                    isDataLoaded.value = true
                    handleError(result.dataSourceError)
                }
            }
        }
    }

    fun selectUserIfAllowed(userId: String) {
        val user = leaderboards.firstOrNull { it.userId == userId } ?: return
        val currentUser = appPreferences.getCurrentUser() ?: return
        // An owner may open anyone, a manager anyone but an owner, and every other role no one; a
        // manager tapping an owner's row emits nothing.
        val canOpen =
            when {
                currentUser.role == UserRole.OWNER -> true
                currentUser.role == UserRole.MANAGER -> user.userRole != UserRole.OWNER
                else -> false
            }
        if (canOpen) {
            selectedUserId.value = user.userId
        }
    }

    private fun sortAndPublish(shouldScrollToTop: Boolean) {
        // Both comparators swap their arguments, so higher values come first; sortedWith is
        // stable, so ties keep the order the server sent.
        val sorted =
            when (sortingType) {
                LeaderboardSortingType.DAYS_STREAK -> leaderboards.sortedWith(DayStreakComparator())
                else -> leaderboards.sortedWith(TotalSecondsComparator())
            }
        // Places are 1-based: totals of 500, 300 and 100 seconds get places 1, 2 and 3.
        sorted.forEachIndexed { index, item ->
            item.place = index + 1
            item.sortingType = sortingType
        }
        // Holds the first three sorted objects themselves, while the full list gets copies taken
        // after the place numbers were set.
        topThree.value = sorted.take(3)
        leaderboardItems.value = sorted.map { it.copy() }
        if (shouldScrollToTop) {
            scrollToTop.value = 0
        }
    }

    override fun subscribeAppEvents() {
        with(getAppEventHub()) {
            viewModelScope.launch {
                // Reloads without scrolling back to the top
                runCatching { dataChanges.collect { fetchLeaderboards(false) } }.onFailure { it.printStackTrace() }
            }

            viewModelScope.launch {
                // Reloads and scrolls back to the top
                runCatching { reloadRequests.collect { fetchLeaderboards(true) } }.onFailure { it.printStackTrace() }
            }
        }
    }

    override fun refreshPageState() {
        // Keeps the current tab index, or 0 when none was set, and sets the flag to true.
        tabState.value = tabState.value?.first.orZero() to true
    }

    class TotalSecondsComparator : Comparator<Leaderboard> {
        override fun compare(firstItem: Leaderboard, secondItem: Leaderboard): Int {
            // compareValues counts null as smaller, so with the arguments reversed, users whose
            // value is null sort last.
            return compareValues(secondItem.totalSeconds, firstItem.totalSeconds)
        }
    }

    class DayStreakComparator : Comparator<Leaderboard> {
        override fun compare(firstItem: Leaderboard, secondItem: Leaderboard): Int {
            return compareValues(secondItem.dayStreak, firstItem.dayStreak)
        }
    }
}
