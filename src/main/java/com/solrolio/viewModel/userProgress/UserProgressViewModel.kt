/*
 * Keeps the signed-in user's onboarding progress checklist in step with the device's actual
 * permission and setting state. On each resume it scans the stored checklist for items still
 * marked incomplete whose condition now holds. It then reports those items as completed through
 * the repository in a single request, and the response replaces the stored user's checklist.
 * mergeChecklist combines the user checklist with the company checklist for owners, and the
 * permission checker is released when the view model is cleared.
 */
package com.solrolio.viewModel.userProgress

import androidx.lifecycle.viewModelScope
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.progress.BaseProgress
import com.solrolio.entity.progress.ProgressItem
import com.solrolio.entity.progress.UserProgress
import com.solrolio.entity.request.ProgressChecklistRequest
import com.solrolio.enums.ProgressType
import com.solrolio.enums.UserRole
import kotlinx.coroutines.launch
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import repository.HeadOfficeRepository
import app.core.PermissionRequester

class UserProgressViewModel(
    val permissionChecker: PermissionRequester,
    val appPreferences: AppPreferences,
    val progressRepository: HeadOfficeRepository
) : BaseViewModel() {

    var isUpdating = false

    val alwaysShareEvent = SingleLiveEvent<Unit>()
    val preciseLocationEvent = SingleLiveEvent<Unit>()
    val notificationEvent = SingleLiveEvent<Unit>()
    val autoClockEvent = SingleLiveEvent<Unit>()
    val progressUpdatedEvent = SingleLiveEvent<Unit>()

    fun mergeChecklist(checklist: List<UserProgress>?) {
        // User items come first, followed by the company's checklist items only when the current
        // user's role is OWNER; a null checklist adds nothing.
        val mergedChecklist = mutableListOf<BaseProgress>()
        checklist?.let {
            mergedChecklist.addAll(it)
        }

        if (appPreferences.user?.role == UserRole.OWNER) {
            appPreferences.company?.companyProgressCheckList?.let {
                mergedChecklist.addAll(it)
            }
        }
    }

    /**
     * vararg lets onViewResumed pass every newly satisfied type in one call. Each type becomes a
     * ProgressItem with isCompleted = true, so two types yield a request with two items, and
     * nothing here marks an item incomplete.
     */
    fun updateUserProgress(vararg type: ProgressType) {
        showLoading()

        viewModelScope.launch {
            val progressChecklistRequest = ProgressChecklistRequest().apply {
                type.forEach {
                    progressChecklist.add(ProgressItem(isCompleted = true, type = it))
                }
            }

            when (val result = progressRepository.updateProgressChecklist(progressChecklistRequest)) {
                is DataSourceResult.Success -> {

                    val progressChecklistResponse = result.data?.data

                    // A null response body leaves the stored preferences unchanged, but the
                    // loading indicator is still hidden.
                    progressChecklistResponse?.let { response ->
                        appPreferences.user?.let { user ->
                            user.progressCheckList = response.progressChecklist
                            // Assigning the modified user back to appPreferences.user sends the
                            // change through the preferences setter, not just the in-memory
                            // object.
                            appPreferences.user = user
                        }

                        mergeChecklist(response.progressChecklist)
                    }

                    hideLoading()
                }

                is DataSourceResult.Error -> {
                    // The error from the data source is handed to the base class's showError.
                    showError(result.dataSourceError)
                }
            }

        }
    }

    override fun onCleared() {
        super.onCleared()
        // The permission checker is released together with the view model.
        permissionChecker.release()
    }

    override fun onViewResumed() {
        viewModelScope.launch {

            val typeList = mutableListOf<ProgressType>()

            // Only items still marked incomplete are considered, so a completed item is never sent
            // again. For example, with notifications enabled and that item incomplete, typeList
            // becomes [ENABLE_NOTIFICATION].
            appPreferences.user?.progressCheckList?.forEach { it ->
                when (it.type) {
                    ProgressType.ENABLE_ALWAYS_SHARE_LOCATION -> {
                        if (!it.isCompleted && permissionChecker.isAlwaysShareEnabled()) {
                            typeList.add(ProgressType.ENABLE_ALWAYS_SHARE_LOCATION)
                        }
                    }

                    ProgressType.ENABLE_PRECISE_LOCATION_SHARING -> {
                        if (!it.isCompleted && permissionChecker.isPreciseLocationEnabled()) {
                            typeList.add(ProgressType.ENABLE_PRECISE_LOCATION_SHARING)

                        }
                    }

                    ProgressType.ENABLE_NOTIFICATION -> {
                        if (!it.isCompleted && permissionChecker.isNotificationEnabled()) {
                            typeList.add(ProgressType.ENABLE_NOTIFICATION)
                        }
                    }

                    ProgressType.ENABLE_AUTO_CLOCK_IN_OUT -> {
                        // Auto clock-in is judged by the stored user flag, not by a device
                        // permission.
                        if (!it.isCompleted && appPreferences.user?.isAutoClockInEnabled == true) {
                            typeList.add(ProgressType.ENABLE_AUTO_CLOCK_IN_OUT)
                        }
                    }

                    else -> {
                        // Nothing
                    }
                }
            }

            // When no item changed, no request is made and the stored checklist is only merged
            // locally.
            if (typeList.isNotEmpty()) {
                updateUserProgress(*typeList.toTypedArray())
            } else {
                mergeChecklist(appPreferences.user?.progressCheckList)
            }
        }
    }
}
