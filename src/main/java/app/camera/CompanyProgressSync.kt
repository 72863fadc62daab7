/*
 * Marks one company progress checklist step as completed and sends the whole checklist to the
 * server, then stores the returned checklist and announces the company change. The callbacks
 * report progress: onSyncStart before any work, onComplete after success or a null checklist, and
 * onError on a failed request, in which case onComplete is not called. The alias properties and
 * the update methods all lead to the same callback fields and to completeProgressAndSync.
 */
package app.camera

import app.core.EventBus
import app.preferences.flow.AppPreferences
import app.sync2.CompanyProgressChecklistLambda
import app.sync2.CompanyRepository
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.CompanyProgressChecklistRequest
import com.solrolio.enums.ProgressType
import javax.inject.Inject

class CompanyProgressSync @Inject constructor(
    private val appPreferences: AppPreferences,
    private val companyRepository: CompanyRepository,
    private val eventBus: EventBus
) {

    var onSyncStart: (() -> Unit)? = {}
    var onComplete: (() -> Unit)? = {}
    var onError: ((DataSourceResult.Error) -> Unit)? = {}

    /** The same callback as [onSyncStart]. */
    var onLoadingStarted: (() -> Unit)?
        get() = onSyncStart
        set(value) { onSyncStart = value }

    /** The same callback as [onComplete]. */
    var onLoadingFinished: (() -> Unit)?
        get() = onComplete
        set(value) { onComplete = value }

    /** Each is [completeProgressAndSync] under the name one caller uses. */
    suspend fun update(type: ProgressType) = completeProgressAndSync(type)

    suspend fun updateProgress(type: ProgressType) = completeProgressAndSync(type)

    suspend fun updateUserCompany(type: ProgressType) = completeProgressAndSync(type)

    suspend fun completeProgressAndSync(type: ProgressType) {
        val user = appPreferences.user
        val company = appPreferences.company
        val isOwnerOrManager = user?.isImOwnerOrManager() == true
        val isProgressCompleted =
            company?.companyProgressCheckList?.find { it.type == type }?.isCompleted == true

        // Nothing runs, not even onSyncStart, unless the user is owner or manager, the company
        // exists and the step is not yet completed; a null user counts as not owner.
        if (!isOwnerOrManager || isProgressCompleted || company == null) return

        onSyncStart?.invoke()

        // The step is flagged on the company object read from preferences before the request, so
        // the sent checklist already shows it completed.
        company.companyProgressCheckList?.find { it.type == type }?.isCompleted = true

        // Returns after onSyncStart and onComplete, with no request, when the checklist is
        // null.
        val progressCheckList = company.companyProgressCheckList ?: run {
            onComplete?.invoke()
            return
        }

        when (val result =
            companyRepository.apiCall(
                CompanyProgressChecklistLambda(
                    companyRepository,
                    CompanyProgressChecklistRequest(progressCheckList)
                )
            )
        ) {
            is DataSourceResult.Error -> {
                onError?.invoke(result)
                return
            }

            is DataSourceResult.Success -> {
                val progressChecklist = result.data?.data
                // A success with no checklist data skips saving and the event but still reaches
                // onComplete.
                if (progressChecklist != null) {
                    appPreferences.setCompany(
                        appPreferences.company?.copy(companyProgressCheckList = progressChecklist))

                    eventBus.notifyCompanyChanged()
                }
            }
        }

        onComplete?.invoke()
    }
}
