/*
 * Loads one user by userId and keeps a shallow copy with a fresh update request. When the company
 * has both a pay period and a next period start, it builds a date range for the work year and
 * fetches work-log totals for it. The year bounds and today live on workYearRangeProvider and are
 * rewritten here before the range is built. The totals fetch is launched in viewModelScope and not
 * awaited, so updateEditPermission and updateHourlyPriceMissing do not wait for its results.
 */
package app.profile2

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.core.DateTimeHelper
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.response.UserResponse
import app.sync2.UpdateUserLambda2
import com.solrolio.entity.workLog.PayPeriodRange
import com.solrolio.enums.PayPeriod
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.launch

public suspend fun UserProfileViewModel.UserDataLoader() {
        when (val result = userRepository.loadUserById(userId)) {
            is DataSourceResult.Success -> {
                // A success whose data is not a UserResponse, or whose user is null, ends silently
                // without the permission and price updates.
                val response = result.data as? UserResponse
                if (response != null) {
                    val loadedUser = response.user
                    if (loadedUser != null) {
                        user = loadedUser.shallowCopy()
                        updateRequest = UpdateUserRequest(loadedUser.id)
                        prepareUpdateRequest()
                        val pref = appPreferences.getCompany()
                        val pay = pref?.payPeriod
                        val nextPayPeriodDate = pref?.nextPayPeriodStart
                        val startDate = pref?.createdAt

                        if (nextPayPeriodDate != null && pay != null) {
                            val startD = dateTimeUtils.parseLocalDate(startDate ?: "")
                            val nextPayPeriodStart = dateTimeUtils.parseLocalDate(nextPayPeriodDate)

                            // today is set to the next period start before any periods or ranges
                            // below are built from the provider.
                            workYearRangeProvider.today = nextPayPeriodStart
                            val currentPeriod = workYearRangeProvider.payPeriodProvider
                                .buildPayPeriods(startD, nextPayPeriodStart, pay).firstOrNull()
                            val rangeDateTimeUtils = workYearRangeProvider.dateTimeUtils
                            val currentEndDate = currentPeriod?.endDate ?: ""
                            // The first built period's end date decides the year; if parsing
                            // throws, the error is logged and today's date is used instead.
                            val currentDate = try {
                                LocalDate.parse(currentEndDate, rangeDateTimeUtils.localDateTimeParser.value)
                            } catch (e: Exception) {
                                Log.e(DateTimeHelper::class.java.canonicalName, "catch", e)
                                null
                            } ?: LocalDate.now()
                            // Example: a period ending in the following calendar year moves both
                            // startOfYear and endOfYear into that year, keeping their month and
                            // day.
                            if (currentDate.year > LocalDate.now().year) {
                                val year = currentDate.year
                                workYearRangeProvider.startOfYear = workYearRangeProvider.startOfYear.withYear(year)
                                workYearRangeProvider.endOfYear = workYearRangeProvider.endOfYear.withYear(year)
                            }
                            // Because this when is used as an expression, it must cover every
                            // PayPeriod constant, so a new constant needs its own branch.
                            val dateRange: PayPeriodRange = when (pay) {
                                PayPeriod.BI_WEEKLY -> workYearRangeProvider.buildPayPeriodRange(2)
                                PayPeriod.WEEKLY -> workYearRangeProvider.buildPayPeriodRange(1)
                                PayPeriod.MONTHLY -> {
                                    // Months are collected from the latest one backwards
                                    val totalMonths = mutableListOf<PayPeriodRange>()
                                    // lastDate starts as the end of a one-month period beginning
                                    // today, for example the 9th when today is the 10th. It then
                                    // advances by whole months until it passes endOfYear and steps
                                    // back one month.
                                    var lastDate = workYearRangeProvider.today.plusMonths(1).minusDays(1)
                                    while (lastDate.isBefore(workYearRangeProvider.endOfYear.plusDays(1)))
                                        lastDate = lastDate.plusMonths(1)
                                    lastDate = lastDate.minusMonths(1)
                                    // The do-while adds at least one period, so
                                    // totalMonths.first() and last() cannot throw. Periods are
                                    // added newest first until lastDate falls before startOfYear,
                                    // so the earliest period may begin before startOfYear.
                                    do {
                                        val start = lastDate.minusMonths(1).plusDays(1)
                                        totalMonths += PayPeriodRange(rangeDateTimeUtils.formatLocalDateTime(start.atStartOfDay()).orEmpty(), rangeDateTimeUtils.formatLocalDateTime(lastDate.atTime(LocalTime.MAX)).orEmpty())
                                        lastDate = lastDate.minusMonths(1)
                                    } while (workYearRangeProvider.startOfYear.isBefore(lastDate.plusDays(1)))
                                    // Because periods are stored newest first, last() holds the
                                    // earliest start and first() the latest end.
                                    PayPeriodRange(totalMonths.last().startDate, totalMonths.first().endDate)
                                }
                                // Spans the whole year, from midnight on startOfYear to the last
                                // instant of endOfYear; a null from formatting becomes an empty
                                // string.
                                PayPeriod.SEMI_MONTHLY -> PayPeriodRange(
                                    startDate = workYearRangeProvider.startOfYear.atStartOfDay()
                                        .let {
                                            rangeDateTimeUtils.formatLocalDateTime(it)
                                        }.orEmpty(),
                                    endDate = workYearRangeProvider.endOfYear.atTime(LocalTime.MAX)
                                        .let { rangeDateTimeUtils.formatLocalDateTime(it) }.orEmpty()
                                )
                            }

                            viewModelScope.launch {
                                // The code after this launch does not wait for this result, and a
                                // Success with null data posts nothing.
                                when (val workLogResult = punchRepository.apiCall { UpdateUserLambda2(punchRepository, userId, dateRange.startDate, dateRange.endDate)() }) {
                                    is DataSourceResult.Success -> {
                                        val workLogResponse = workLogResult.data
                                        val endDate = dateRange.endDate
                                        if (workLogResponse != null) {
                                            val currencySymbol = currencySymbolProvider.currencySymbol
                                            errorMessage.postValue(dateTimeUtils.convertDateFormat(endDate, dateTimeUtils.serverFormat, dateTimeUtils.displayPatternFormat))
                                            yearRange.postValue(dateTimeUtils.toHoursAndMinutes(workLogResponse.totalHours))
                                            // totalAmountPaid is in hundredths: 12345 with symbol
                                            // "$" gives "$123.45", and the remainder is padded to
                                            // two digits, so 1205 gives "$12.05".
                                            yearLabel.postValue("$currencySymbol${workLogResponse.totalAmountPaid / 100}.${"%02d".format(workLogResponse.totalAmountPaid % 100)}")
                                        }
                                    }
                                    is DataSourceResult.Error -> handleError(workLogResult.dataSourceError)
                                }
                            }
                        }
                        updateEditPermission()
                        updateHourlyPriceMissing()
                    }
                }
            }
            is DataSourceResult.Error -> handleError(result.dataSourceError)
        }
    }
