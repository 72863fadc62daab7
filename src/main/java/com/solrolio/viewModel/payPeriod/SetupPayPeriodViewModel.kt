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
import extensions.isNotNullOrEmpty
import helper.UpdateUserCompanyHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.preferences.flow.AppPreferences
import app.sync2.UserRepository
import analytics.AnalyticsEvent
import tracking.AnalyticsParam
import app.core.DateTimeHelper
import viewmodel.SlideOnboardingViewModel

/**
 * Two-page setup: pay period, then start date. Finishing sends both to the company update instead
 * of advancing.
 */
@HiltViewModel
class SetupPayPeriodViewModel @Inject constructor(
    userRepository: UserRepository,
    val dateTimeUtils: DateTimeHelper,
    val appPreferences: AppPreferences,
    val analytics: AnalyticsTracker,
    val companyRepository: CompanyRepository,
    val timeReminderAlarmHelper: TimeReminderScheduler,
    val userCompanyUpdateHelper: UpdateUserCompanyHelper
): SlideOnboardingViewModel() {

    /**
     * Stays null until chosen, and blocks advancing from the pay period page until then.
     */
    var payPeriod: PayPeriod? = null
    var payStartDate: String? = null

    val payPeriodLiveData = MutableLiveData<PayPeriod>()
    val startDateLiveData = MutableLiveData<Long>()

    override val slidePages: List<SlidePage> = listOf(
        SlidePage.ChoosePayPeriodSlidePage(),
        SlidePage.ChoosePayPeriodStartDatePage()
    )

    override fun canSkip(slidePage: SlidePage) = false

    override fun canAdvance(slidePage: SlidePage): Boolean {
        return when (slidePage) {
            is SlidePage.ChoosePayPeriodSlidePage -> payPeriod != null
            is SlidePage.ChoosePayPeriodStartDatePage -> payStartDate.isNotNullOrEmpty()
            else -> false
        }
    }

    override fun onNext() {
        val page = slidePages[currentPage]

        // Semi-monthly pay periods skip the start date page
        if (payPeriod == PayPeriod.SEMI_MONTHLY && page is SlidePage.ChoosePayPeriodSlidePage ||
            page is SlidePage.ChoosePayPeriodStartDatePage) {

            val companyRequest = UpdateCompanyRequest(
                payPeriod = payPeriod,
                payStartDate = payStartDate.toString()
            )

            // Loading is shown before the update starts. The update runs in viewModelScope, so it
            // is cancelled if the view model is cleared.
            showLoading()

            viewModelScope.launch {
                userCompanyUpdateHelper.updateCompany(companyRequest)
            }
        } else {
            super.onNext()
        }
    }

    override fun onPageShown(slidePage: SlidePage) {
        when (slidePage) {
            is SlidePage.ChoosePayPeriodSlidePage -> {
                // Logged only if a pay period is already set when the page is shown, e.g. when
                // coming back to it.
                payPeriod?.let {
                    analytics.logEventWithParam(
                        AnalyticsEvent.AUTH_BTN_CHOOSE_PAY_PERIOD_CLICKED,
                        AnalyticsParam.KEY_TYPE,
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
