/*
 * Builds the company profile screen's rows from the stored user and company and publishes them
 * through profileItemsLiveData, and sends company edits to the repository. loadProfileItems picks
 * rows by role: every user gets the header and name, users passing isImOwnerOrManager also get the
 * QR code and head office, and only owners see industries, pay period and time zone. updateCompany
 * stores the returned company and then runs loadProfileItems again, which onStop also does.
 */
package app.profile3

import app.alarm.TimeReminderScheduler
import analytics.AnalyticsTracker
import app.camera.CompanyInviteChecker
import app.camera.CompanyProgressSync
import app.core.DateTimeHelper
import app.livedata.SingleLiveEvent
import app.media.capture.DatePickerConstraints
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.clockin.ServiceDependencies
import app.sync2.CompanyRepository
import app.sync2.ProjectRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.profile.ProfileMenuItem
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.enums.Industry
import com.solrolio.enums.ProfileItemType
import com.solrolio.enums.ProgressType
import com.solrolio.enums.UserRole
import com.solrolio.enums.profile.ProfileMenuType
import com.google.android.material.datepicker.CalendarConstraints
import com.solrolio.R
import kotlinx.coroutines.launch
import java.time.ZoneId
import java.util.Date

/**
 * loadProfileItems does not use the appPreferences field; it reads preferences, the date helper,
 * the pay-period provider and the context through profileItemsBuilder instead.
 */
class CompanyProfileViewModel(
    val profileItemsBuilder: ServiceDependencies,
    val appPreferences: AppPreferences,
    val companyRepository: CompanyRepository,
    val projectRepository: ProjectRepository,
    val timeReminderAlarmHelper: TimeReminderScheduler,
    val dateTimeUtils: DateTimeHelper,
    val dateContainsProvider: DatePickerConstraints,
    val userCompanyUpdateHelper: CompanyProgressSync,
    val analyticsEngine: AnalyticsTracker,
    val companyProgressHelper: CompanyInviteChecker,
) : BaseViewModel() {

    override fun onStop() {
        loadProfileItems()
    }

    /**
     * Receives a new list on each loadProfileItems call; assigning value needs the main thread,
     * which viewModelScope's default dispatcher supplies for rebuilds started by updateCompany.
     */
    val profileItemsLiveData = MutableLiveData<List<ProfileRecyclerItem>>()
    val dateSelectedEvent = SingleLiveEvent<Pair<CalendarConstraints, Long?>>()
    val messageEvent = SingleLiveEvent<Int>()
    val navigateBackEvent = SingleLiveEvent<Unit>()

    /**
     * Rows are appended top to bottom, so this order is the list order. A null user fails every
     * role check, leaving only the header and a read-only name; a null company gives an empty name
     * and skips every company-dependent row.
     */
    fun loadProfileItems() {
        val builder = profileItemsBuilder
        val preferences = builder.appPreferences
        val profileList = ArrayList<ProfileRecyclerItem>()

        // Header
        profileList.add(
            ProfileRecyclerItem.ProfileScreenInfoHeaderItem(
                ProfileMenuItem(
                    type = ProfileMenuType.COMPANY_INFO,
                    title = R.string.company_info,
                    icon = R.drawable.ic_info
                )
            )
        )

        // Company name, editable by the owner only
        val companyName = preferences.company?.name ?: ""
        profileList.add(
            ProfileRecyclerItem.ProfileEditableItem(
                ProfileItemType.COMPANY_NAME,
                preferences.user?.role == UserRole.OWNER,
                R.string.company_name,
                companyName
            )
        )

        // Company QR code
        if (preferences.user?.isImOwnerOrManager() == true) {
            profileList.add(ProfileRecyclerItem.ProfileCompanyQRItem)
        }

        // Industries; unknown server values are shown as OTHER
        if (preferences.user?.role == UserRole.OWNER) {
            val industries = ArrayList<Industry>()
            val company = preferences.company
            if (company != null) {
                // Matching uses firstOrNull on serverValue, so one known and one unrecognised
                // value yield that industry followed by OTHER; a null industries list still adds
                // the row, with no selection.
                company.industries?.forEach { serverValue ->
                    val industry = Industry.values().firstOrNull { it.serverValue == serverValue }
                    if (industry != null) {
                        industries.add(industry)
                    } else {
                        val otherIndustry = Industry.OTHER
                        otherIndustry.serverValue = serverValue
                        industries.add(otherIndustry)
                    }
                }
                profileList.add(ProfileRecyclerItem.ProfileIndustriesItem(R.string.industries, true, industries))
            }
        }

        // Head office
        if (preferences.user?.isImOwnerOrManager() == true) {
            val company = preferences.company
            if (company != null) {
                // With no head office the first flag is false, and the address and both clock
                // flags are passed as null.
                profileList.add(
                    ProfileRecyclerItem.ProfileHeadOfficeItem(
                        company.headOffice != null,
                        company.headOffice?.projectAddress,
                        company.headOffice?.isHeadOfficeStartDayClockInEnabled,
                        company.headOffice?.isHeadOfficeEndDayClockOutEnabled
                    )
                )
            }
        }

        // Pay period and time zone
        if (preferences.user?.role == UserRole.OWNER) {
            val company = preferences.company
            if (company != null) {
                val payPeriod = company.payPeriod
                // Owners always get a pay-period row: a dated one only when both payPeriod and
                // nextPayPeriodStart are set, otherwise the empty default row.
                if (payPeriod != null) {
                    val nextPayPeriodStart = company.nextPayPeriodStart
                    if (nextPayPeriodStart != null) {
                        val dateUtils = builder.dateTimeUtils
                        val createdDate = dateUtils.parseLocalDate(company.createdAt)
                        val nextStartDate = dateUtils.parseLocalDate(nextPayPeriodStart)
                        // Both stored strings are parsed to local dates, and the row shows the
                        // startDate of the first returned range as a Date, so the provider must
                        // return at least one range, since first() throws on an empty list.
                        val ranges = builder.payPeriodProvider.getPayPeriodRanges(createdDate, nextStartDate, payPeriod)
                        profileList.add(
                            ProfileRecyclerItem.ProfileItemPayPeriodItem(
                                Date(dateUtils.toEpochMillis(ranges.first().startDate)),
                                company.payPeriod
                            )
                        )
                    } else {
                        profileList.add(ProfileRecyclerItem.ProfileItemPayPeriodItem())
                    }
                } else {
                    profileList.add(ProfileRecyclerItem.ProfileItemPayPeriodItem())
                }
                // Without a stored zone, the device zone id plus the localized suffix is shown,
                // for example Europe/Paris followed by that suffix.
                val timeZone = company.timezone
                    ?: (ZoneId.systemDefault().id +
                        builder.context.getString(R.string.default_time_zone_suffix))
                // The editable flag is always true here, because this block only runs for owners.
                profileList.add(
                    ProfileRecyclerItem.ProfileEditableItem(
                        ProfileItemType.COMPANY_TIME_ZONE,
                        preferences.user?.role == UserRole.OWNER,
                        R.string.time_zone,
                        timeZone
                    )
                )
            }
        }

        profileItemsLiveData.value = profileList
    }

    fun updateCompany(updateCompanyRequest: UpdateCompanyRequest) {
        showLoading()
        viewModelScope.launch {
            // On success the loading indicator is hidden even when the response carries no
            // company, in which case nothing is stored, synced or rebuilt.
            when (val result = companyRepository.updateCompany(updateCompanyRequest)) {
                is DataSourceResult.Success -> {
                    result.data?.data?.company?.let {
                        // The company is stored first, so the progress sync, the list rebuild and
                        // the reminder rescheduling all run after preferences hold the updated
                        // company.
                        appPreferences.company = it
                        // ADD_PAY_PERIOD is completed on any successful update that returns a
                        // company, whatever fields the request changed.
                        userCompanyUpdateHelper.completeProgressAndSync(ProgressType.ADD_PAY_PERIOD)
                        loadProfileItems()
                        TimeReminderScheduler.rescheduleAll(timeReminderAlarmHelper)
                    }
                    hideLoading()
                }

                is DataSourceResult.Error -> handleError(result.dataSourceError)
            }
        }
    }
}
