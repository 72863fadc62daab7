/*
 * Builds the rows of the company-info profile screen from the user and company held in
 * companyState and posts them to recyclerItems. Which rows appear depends on the user's role and
 * on whether a company is loaded. Changes go through updateCompany, which sends the request to
 * companyRepository, stores the returned company in appPreferences, rebuilds the rows and
 * reschedules time reminders. onResume rebuilds the rows each time the screen resumes. Head-office
 * setup results and project selection become navigation to the matching screens.
 */
package com.solrolio.viewModel.profile

import app.alarm.TimeReminderScheduler
import analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseViewModel
import app.clockin.ServiceDependencies
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.profile.ProfileMenuItem
import com.solrolio.entity.project.Project
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.response.CompanyResponse
import com.solrolio.enums.HeadOfficeMode
import com.solrolio.enums.HeadOfficeSetupType
import com.solrolio.enums.Industry
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.PayPeriod
import com.solrolio.enums.ProfileItemType
import com.solrolio.enums.ProgressType
import com.solrolio.enums.UserRole
import com.solrolio.enums.profile.ProfileMenuType
import com.google.android.material.datepicker.CalendarConstraints
import directions.HeadOfficeAction
import directions.HeadOfficeDirections
import app.livedata.SingleLiveEvent
import app.camera.CompanyProgressSync
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.ActionIdDirections
import network.NetworkHelper
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import app.sync2.ProjectRepository
import app.core.DateTimeHelper

class ProfileCompanyInfoViewModel(
    private val companyState: ServiceDependencies,
    private val appPreferences: AppPreferences,
    private val companyRepository: CompanyRepository,
    private val userRepository: ProjectRepository,
    private val timeReminderAlarmHelper: TimeReminderScheduler,
    private val dateTimeUtils: DateTimeHelper,
    private val networkHelper: NetworkHelper,
    private val userCompanyUpdateHelper: CompanyProgressSync,
    private val analyticsTracker: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Latest posted row list; scrollToPayPeriod reads its value, so it finds nothing until a list
     * from buildProfileItems has been delivered.
     */
    val recyclerItems = MutableLiveData<List<ProfileRecyclerItem>>()
    val datePickerEvent = SingleLiveEvent<Pair<CalendarConstraints, Long>>()
    /**
     * Carries a position in the recyclerItems list for the view to scroll to.
     */
    val scrollToPositionEvent = SingleLiveEvent<Int>()
    val refreshEvent = SingleLiveEvent<Unit>()
    /**
     * Rows are added in a fixed order: header, name, QR (owner or manager), industries (owner),
     * head office (owner or manager), then pay period and time zone (owner). postValue lets this
     * run from coroutines as well as the main thread.
     */
    fun buildProfileItems() {
        val context = companyState.context
        val items = mutableListOf<ProfileRecyclerItem>()

        items += ProfileRecyclerItem.ProfileScreenInfoHeaderItem(
            item = ProfileMenuItem(
                viewType = ProfileMenuType.COMPANY_INFO,
                titleRes = R.string.profile_account_company_info,
                iconRes = R.drawable.ic_profile_company_info
            )
        )

        val companyName = companyState.company?.name.toString()
        items += ProfileRecyclerItem.ProfileEditableItem(
            type = ProfileItemType.COMPANY_NAME,
            isEditable = companyState.user?.role == UserRole.OWNER,
            fieldNameRes = R.string.profile_company_name,
            value = companyName
        )

        if (companyState.user?.isImOwnerOrManager == true) {
            items += ProfileRecyclerItem.ProfileCompanyQRItem
        }

        if (companyState.user?.role == UserRole.OWNER) {
            companyState.company?.let { company ->
                val industries = mutableListOf<Industry>()
                // Each server value is matched to the Industry whose serverValue equals it; an
                // unmatched value is added as Industry.OTHER after its serverValue is set to that
                // value. A null industries list still adds the row, with an empty list.
                company.industries?.forEach { apiValue ->
                    val industry = Industry.values().firstOrNull { it.serverValue == apiValue }
                    if (industry != null) {
                        industries += industry
                    } else {
                        industries += Industry.OTHER.apply {
                            serverValue = apiValue
                        }
                    }
                }
                items += ProfileRecyclerItem.ProfileIndustriesItem(
                    titleRes = R.string.profile_industry,
                    isExpanded = true,
                    value = industries
                )
            }
        }

        if (companyState.user?.isImOwnerOrManager == true) {
            companyState.company?.let { company ->
                items += ProfileRecyclerItem.ProfileHeadOfficeItem(
                    isHeadOfficeSet = company.headOffice != null,
                    headOfficeAddress = company.headOffice?.projectAddress,
                    startDayClock = company.headOffice?.isHeadOfficeStartDayClockInEnabled,
                    endDayClock = company.headOffice?.isHeadOfficeEndDayClockOutEnabled,
                )
            }
        }

        if (companyState.user?.role == UserRole.OWNER) {
            companyState.company?.let { company ->
                val payPeriod = company.payPeriod
                val nextPayPeriodStart = company.nextPayPeriodStart
                // Both the period and the next start date are needed to compute a date; otherwise
                // a default pay-period row is added.
                if (payPeriod != null && nextPayPeriodStart != null) {
                    val createdAt = company.createdAt
                    val start = companyState.dateTimeUtils.parseLocalDate(createdAt)
                    val next = companyState.dateTimeUtils.parseLocalDate(nextPayPeriodStart)
                    // The span from company creation to the next pay-period start is split into
                    // ranges for the period, and the first range's startDate is the one shown.
                    val payPeriodStart =
                        companyState.payPeriodHelper.getPayPeriodRanges(start, next, payPeriod).first().startDate

                    items += ProfileRecyclerItem.ProfileItemPayPeriodItem(
                        value = Date(companyState.dateTimeUtils.toMillis(payPeriodStart)),
                        type = company.payPeriod
                    )
                } else {
                    items += ProfileRecyclerItem.ProfileItemPayPeriodItem()
                }

                // Without a company time zone, the device zone is shown with a "local" suffix
                val timeZoneDisplay = company.timezone
                    ?: (ZoneId.systemDefault().id + context.getString(R.string.profile_company_time_zone_local))
                // isEditable is true whenever this row is built, because the enclosing block only
                // runs for owners.
                items += ProfileRecyclerItem.ProfileEditableItem(
                    type = ProfileItemType.COMPANY_TIME_ZONE,
                    isEditable = companyState.user?.role == UserRole.OWNER,
                    fieldNameRes = R.string.profile_company_time_zone,
                    value = timeZoneDisplay
                )
            }
        }

        recyclerItems.postValue(items)
    }

    fun onHeadOfficeSetupResult(type: HeadOfficeSetupType) {
        viewModelScope.launch {
            // Navigation waits 500 ms inside viewModelScope; if the ViewModel is cleared during
            // the wait, the launch is cancelled and nothing navigates. Setup types other than
            // CREATE and PICK_FROM_EXISTING do nothing.
            delay(500)
            when (type) {
                HeadOfficeSetupType.CREATE -> navigate(HeadOfficeAction(NavigateTo.HEAD_OFFICE))
                HeadOfficeSetupType.PICK_FROM_EXISTING -> navigate(
                    ActionIdDirections(R.id.action_profileCompanyInfoFragment_to_selectProjectFragment)
                )
                else -> {}
            }
        }
    }

    fun onPayPeriodChanged(payPeriod: PayPeriod) {
        // When no company is stored, nothing is saved or sent.
        appPreferences.company?.let {
            // The stored company is updated before the request is sent, so it holds the new period
            // even if the server call fails.
            it.payPeriod = payPeriod
            appPreferences.company = it
            viewModelScope.launch {
                val updateRequest = UpdateCompanyRequest(payPeriod = payPeriod)
                // updateCompany starts its own coroutine and returns at once, so the event on the
                // next line is emitted before the server has answered.
                updateCompany(updateRequest)
                appEventHub.events.emit(Unit)
            }
        }
    }

    /**
     * Posts the index of the first PAY_PERIOD row. With header, name, QR, industries and
     * head-office rows ahead of it, that index is 5. Nothing is posted when the list is unset or
     * has no such row.
     */
    fun scrollToPayPeriod() {
        recyclerItems.value?.let { items ->
            items.firstOrNull { it.type == ProfileItemType.PAY_PERIOD }?.let {
                val index = items.indexOf(it)
                scrollToPositionEvent.postValue(index)
            }
        }
    }

    /**
     * Reads the Project stored under "key.select.project". API 33 and later use the typed
     * getParcelable; older versions use the untyped call with a safe cast. A missing or
     * differently typed value leads to no navigation.
     */
    fun onProjectSelected(bundle: Bundle) {
        val project =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                bundle.getParcelable("key.select.project", Project::class.java)
            } else {
                bundle.getParcelable<Parcelable>("key.select.project") as? Project
            }

        project?.let {
            // The project becomes a head office, and the setup screen opens in SETUP mode with
            // that head office and its location.
            val headOffice = it.toHeadOffice()
            navigate(
                HeadOfficeDirections.actionToHeadOfficeSetup(
                    headOffice,
                    headOffice.location,
                    NavigateTo.DEFAULT,
                    HeadOfficeMode.SETUP
                )
            )
        }
    }

    /**
     * Shows loading and then updates the company in viewModelScope. On success the response is
     * read as a BaseDataResponse wrapping a CompanyResponse. Only a non-null company is saved, and
     * only then are rows rebuilt and reminders rescheduled. Loading is hidden on every success,
     * even without a company. Errors go to handleError.
     */
    fun updateCompany(request: UpdateCompanyRequest) {
        showLoading()
        viewModelScope.launch {
            val result = companyRepository.updateCompany(request)
            when (result) {
                is DataSourceResult.Success -> {
                    (result.data as? BaseDataResponse<*>)?.data.let { data ->
                        val companyResponse = data as? CompanyResponse
                        companyResponse?.company?.let { company ->
                            appPreferences.company = company
                            // ADD_PAY_PERIOD progress is reported on every update that returns a
                            // company, whatever field the request changed.
                            userCompanyUpdateHelper.update(ProgressType.ADD_PAY_PERIOD)
                            buildProfileItems()
                            timeReminderAlarmHelper.reschedule()
                        }
                    }
                    hideLoading()
                }

                is DataSourceResult.Error -> {
                    // This branch does not call hideLoading itself.
                    handleError(result.dataSourceError)
                }
            }
        }
    }

    override fun onResume() {
        // Rows are rebuilt from companyState on every resume, so changes made elsewhere show up on
        // return.
        buildProfileItems()
    }
}
