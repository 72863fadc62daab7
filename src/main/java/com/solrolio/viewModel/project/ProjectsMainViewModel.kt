/*
 * Drives the projects home screen: it publishes the project filters the user's role allows, the
 * list and map styles, a trial countdown and a banner flag that is true only for owners on a
 * trial, and a live elapsed time for the user's active punch. The init block sets filters and
 * trial state once. onResume refreshes the trial state and fetches the active punch, which
 * onPunchChanged turns into a running timer or a reset. A java.util.Timer ticks every second on
 * its own thread, so the clock texts go out through postValue, and onCleared cancels that timer.
 */
package com.solrolio.viewModel.project

import android.content.res.Resources
import android.text.Spannable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solrolio.R
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.ProjectFilterType
import com.solrolio.enums.ProjectStyleType
import com.solrolio.enums.UserRole

import kotlinx.coroutines.launch

import app.onboarding3.BaseViewModel

import app.livedata.SingleLiveEvent

import app.preferences.flow.AppPreferences

import app.sync2.PunchRepository

import app.core.DateTimeHelper

import utils.toSpannableString

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class ProjectsMainViewModel(
    private val appPreferences: AppPreferences,
    private val punchSource: PunchRepository,
    private val dateTimeUtils: DateTimeHelper,
    private val resources: Resources
) : BaseViewModel() {

    /**
     * These three fields are shared between the main thread and the Timer thread, which increments
     * elapsedMillis on every tick.
     */
    private var activePunch: Punch? = null
    private var elapsedMillis: Long = 0
    private var timer: Timer? = null

    val loading = MutableLiveData<Boolean>()
    val projectFilters = MutableLiveData<List<ProjectFilterType>>()
    /**
     * Starts as CURRENT_PROJECTS paired with true, before any user choice.
     */
    val selectedFilter = MutableLiveData(ProjectFilterType.CURRENT_PROJECTS to true)
    val navigationEvents = SingleLiveEvent<Int>()
    val trialDaysLeft = MutableLiveData<Int>()

    val availableStyles = listOf(ProjectStyleType.PROJECTS_LIST, ProjectStyleType.PROJECTS_MAP)
    val projectStyles = MutableLiveData<List<ProjectStyleType>>()

    val clockedTimeText = MutableLiveData<Spannable>()
    val clockedAtText = MutableLiveData<String>()

    val messageEvents = SingleLiveEvent<String>()
    val trialEndCountdown = MutableLiveData<Long>()
    val showTrialBanner = MutableLiveData<Boolean>()

    val dialogEvents = SingleLiveEvent<Unit>()
    val filtersEnabled = MutableLiveData<Boolean>()
    val currentUser = appPreferences.currentUser

    init {
        projectStyles.value = availableStyles

        appPreferences.currentUser?.run {
            // Owners and managers get every filter, supervisors get two, and any other role gets
            // none, which also turns filtersEnabled off; with no current user neither LiveData is
            // set at all.
            val filters = when (role) {
                UserRole.OWNER, UserRole.MANAGER -> ProjectFilterType.values().toList()
                UserRole.SUPERVISOR -> listOf(ProjectFilterType.CURRENT_PROJECTS, ProjectFilterType.ASSIGNED_PROJECTS)
                else -> emptyList()
            }
            filtersEnabled.value = filters.isNotEmpty()
            projectFilters.value = filters
        }

        refreshTrialState()
    }

    override fun onResume() {
        refreshTrialState()

        val user = appPreferences.currentUser ?: return
        viewModelScope.launch {
            onPunchChanged(punchSource.getActivePunch(user))
        }
    }

    private fun onPunchChanged(punch: Punch?) {
        punch?.let {
            activePunch = it
            // A running timer is cancelled and the count zeroed before a new one starts, so two
            // timers never add to the same elapsedMillis; the zeroed texts are posted once, then
            // startElapsedTimer recomputes the count from the clock-in time.
            if (timer != null) {
                timer?.cancel()
                elapsedMillis = 0
                timer = null
                updateClockedTexts()
                startElapsedTimer(it)
            } else {
                startElapsedTimer(it)
            }
        } ?: run {
            // With no active punch the timer stops, the count is zeroed and the texts are posted,
            // and the clocked-at string is then formatted with a null date.
            activePunch = null
            timer?.let {
                it.cancel()
                elapsedMillis = 0
                timer = null
            }
            updateClockedTexts()
        }
    }

    private fun refreshTrialState() {
        val company = appPreferences.currentCompany
        val subscription = company?.subscription

        val trialActive = subscription?.isTrial == true
        //show the trial end count ONLY on owner view
        val showOnlyOnOwnerRole = currentUser?.role == UserRole.OWNER

        showTrialBanner.value = trialActive && showOnlyOnOwnerRole
        val now = Calendar.getInstance().time
        val trialEnd = appPreferences.currentCompany?.subscription?.trialEnd.orEmpty()
        val endDate = dateTimeUtils.parseDate(trialEnd)
        val countdown = endDate.time - now.time
        // toDays truncates toward zero, so 36 hours left gives 1, 20 hours gives 0, and an end 36
        // hours in the past gives -1.
        val days = TimeUnit.MILLISECONDS.toDays(countdown)
        trialEndCountdown.value = days
    }

    private fun startElapsedTimer(punch: Punch) {
        punch.clockedInAtUtc?.let {
            val startMillis = dateTimeUtils.toEpochMillis(it)
            val initial = DateTimeHelper.currentMillis() - startMillis
            // Elapsed time is measured from the UTC clock-in and clamped at 0 if clock-in lies in
            // the future; clocked in 90 s ago gives 90000. Without clockedInAtUtc the previous
            // count is kept.
            elapsedMillis = if (initial >= 0) initial else 0
        }
        timer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                elapsedMillis += 1000
                updateClockedTexts()
            }
        }
        val delay = 0L
        val period = 1000L
        // With zero delay the first tick runs at once and adds 1000, so a start of 90000 first
        // shows 91000.
        timer?.schedule(timerTask, delay, period)
    }

    private fun updateClockedTexts() {
        // Called from the Timer thread as well as the main thread, so postValue is used instead of
        // setting value.
        clockedTimeText.postValue(dateTimeUtils.formatElapsed(elapsedMillis).toSpannableString())
        val date = activePunch?.clockedInAt?.let {
            dateTimeUtils.formatTime(it)
        }
        clockedAtText.postValue(String.format(resources.getString(R.string.projects_clocked_at), date))
    }

    override fun onCleared() {
        // Cancelling stops the Timer thread, which would otherwise keep posting to this cleared
        // view model.
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    override fun hasBackStack(): Boolean = false
}
