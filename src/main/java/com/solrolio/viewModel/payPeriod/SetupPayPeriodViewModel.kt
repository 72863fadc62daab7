/*
 * Runs a two-page pay period setup pager: first the pay period is chosen, then its start date. The
 * pages are checked against payPeriod and payStartDate, which are filled in from outside, and
 * refresh re-evaluates whether Next is allowed. Moving on from the last needed page builds an
 * UpdateCompanyRequest, shows loading and runs AddPayPeriodJob in viewModelScope; every other move
 * goes to the base pager. Showing a page logs an analytics event.
 */
package com.solrolio.viewModel.payPeriod

import app.alarm.TimeReminderScheduler
import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.slide.SlidePage
import com.solrolio.enums.PayPeriod
import dagger.hilt.android.lifecycle.HiltViewModel
import app.sync2.CompanyRepository
import app.camera.CompanyProgressSync
import app.onboarding3.SlidePagerViewModel
import payperiod.AddPayPeriodJob
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.preferences.flow.AppPreferences
import app.sync2.UserRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsKey
import app.core.DateTimeHelper

@HiltViewModel
class SetupPayPeriodViewModel @Inject constructor(
    userRepository: UserRepository,
    val dateTimeUtils: DateTimeHelper,
    val appPreferences: AppPreferences,
    val analytics: AnalyticsTracker,
    val companyRepository: CompanyRepository,
    val timeReminderAlarmHelper: TimeReminderScheduler,
    val userCompanyUpdateHelper: CompanyProgressSync
): SlidePagerViewModel() {

    /**
     * Both values stay null until set from outside, and isPageValid reads them; refresh has to
     * follow a change for the Next state to reflect it.
     */
    var payPeriod: PayPeriod? = null
    var payStartDate: String? = null

    val payPeriodLiveData = MutableLiveData<PayPeriod>()
    val startDateLiveData = MutableLiveData<Long>()

    private val slidePages: List<SlidePage> = listOf(
        SlidePage.ChoosePayPeriodSlidePage(),
        SlidePage.ChoosePayPeriodStartDatePage()
    )

    override fun getSlides(): List<SlidePage> = slidePages

    override fun requiresFragment(slidePage: SlidePage) = false

    override fun isPageValid(slidePage: SlidePage): Boolean {
        return when (slidePage) {
            is SlidePage.ChoosePayPeriodSlidePage -> payPeriod != null
            is SlidePage.ChoosePayPeriodStartDatePage -> !payStartDate.isNullOrEmpty()
            else -> false
        }
    }

    /**
     * A pay period or start date was chosen on a page: the Next button follows the page's state.
     */
    fun refresh() = emitCurrentCanAdvance()

    override fun onBackNavigation() {
        val page = slidePages[currentPosition]

        // Semi-monthly pay periods skip the start date page
        if (payPeriod == PayPeriod.SEMI_MONTHLY && page is SlidePage.ChoosePayPeriodSlidePage ||
            page is SlidePage.ChoosePayPeriodStartDatePage) {

            // Because && binds tighter than ||, the request is sent either for SEMI_MONTHLY on the
            // first page or on the start date page. For example, WEEKLY on the first page goes to
            // super instead.
            val companyRequest = UpdateCompanyRequest(
                payPeriod = payPeriod,
                nextPayPeriodStart = payStartDate.toString()
            )

            showLoading()

            viewModelScope.launch {
                // The job receives this view model as well as the request, and the coroutine is
                // cancelled with viewModelScope when the view model is cleared.
                AddPayPeriodJob(this@SetupPayPeriodViewModel, companyRequest)()
            }
        } else {
            super.onBackNavigation()
        }
    }

    override fun onSlideShown(slidePage: SlidePage) {
        when (slidePage) {
            is SlidePage.ChoosePayPeriodSlidePage -> {
                // The pay period event is logged only once a period has been chosen, with its
                // payPeriodKey as the type value.
                payPeriod?.let {
                    analytics.logEvent(
                        AnalyticsEvent.AUTH_BTN_CHOOSE_PAY_PERIOD_CLICKED,
                        AnalyticsKey.KEY_TYPE,
                        it.payPeriodKey
                    )
                }
            }
            is SlidePage.ChoosePayPeriodStartDatePage -> {
                analytics.logEvent(AnalyticsEvent.AUTH_BTN_ADD_PAY_PERIOD_BEGIN_DATE_CLICKED)
            }
            else -> {
                // Do nothing
            }
        }
    }
}
