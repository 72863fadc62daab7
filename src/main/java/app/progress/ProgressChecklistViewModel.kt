/*
 * Tracks the user's progress checklist and marks items complete on the server once the matching
 * permission or setting is already on. On stop it scans the cached user's incomplete items,
 * collects those whose condition now holds and submits them together; if none qualify it merges
 * the cached lists instead. Submitting sends one request, writes the returned checklist into the
 * stored user and merges it with the company checklist for owners. The permission requester is
 * shared with notification registration, and its launchers are released when the view model is
 * cleared.
 */
package app.progress

import androidx.lifecycle.viewModelScope
import app.core.PermissionRequester
import com.solrolio.view.fragment.base.BaseFragment
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.ProgressChecklistLambda
import app.sync2.UserRepository
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.progress.BaseProgress
import com.solrolio.entity.progress.ProgressItem
import com.solrolio.entity.progress.UserProgress
import com.solrolio.entity.request.ProgressChecklistRequest
import com.solrolio.entity.response.ProgressChecklistResponse
import com.solrolio.enums.ProgressType
import com.solrolio.enums.UserRole
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent

class ProgressChecklistViewModel(
    private val permissionChecker: PermissionRequester,
    val appPreferences: AppPreferences,
    val userRepository: UserRepository,
) : BaseViewModel() {

    val openProgressStepEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val progressActionEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val progressDirectionsEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val openProgressScreenEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    init {
        SingleLiveEvent<Unit>()
        SingleLiveEvent<Unit>()
    }

    val progressStateEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * The scan runs in viewModelScope, so it is cancelled if the view model is cleared first.
     */
    override fun onStop() {
        viewModelScope.launch{
            val typeList = mutableListOf<ProgressType>()
            // A null user or checklist leaves typeList empty and leads to the merge branch with a
            // null list. Example: incomplete ENABLE_NOTIFICATION with notifications on, plus
            // incomplete ENABLE_PRECISE_LOCATION_SHARING without location permission, gives
            // typeList [ENABLE_NOTIFICATION].
            appPreferences.getUser()?.progressCheckList?.forEach {
                when (it.type) {

                    ProgressType.ENABLE_NOTIFICATION -> {
                        // Completed items are skipped, so the live permission state is only
                        // checked for pending items and nothing is resubmitted.
                        if (!it.isCompleted)
                            if (permissionChecker.areNotificationsEnabled()) typeList.add(ProgressType.ENABLE_NOTIFICATION)
                    }

                    ProgressType.ENABLE_AUTO_CLOCK_IN_OUT -> {
                        if (!it.isCompleted)
                            // Auto clock-in is read from the stored user, not from the permission
                            // requester.
                            if (appPreferences.getUser()?.isAutoClockInEnabled == true) typeList.add(ProgressType.ENABLE_AUTO_CLOCK_IN_OUT)
                    }

                    ProgressType.ENABLE_ALWAYS_SHARE_LOCATION -> {
                        if (!it.isCompleted)
                            if (permissionChecker.isBackgroundLocationGranted()) typeList.add(ProgressType.ENABLE_ALWAYS_SHARE_LOCATION)
                    }

                    ProgressType.ENABLE_PRECISE_LOCATION_SHARING -> {
                        if (!it.isCompleted)
                            if (permissionChecker.isLocationGranted()) typeList.add(ProgressType.ENABLE_PRECISE_LOCATION_SHARING)
                    }

                    else -> { }
                }

            }
            // All qualifying types go into one request rather than one call per item.
            if (typeList.isNotEmpty())
                submitProgressChecklist(*typeList.toTypedArray())
            else
                mergeCompanyChecklist(appPreferences.getUser()?.progressCheckList)

        }
    }

    /**
     * Puts the user items first, then the company items, but only when the stored user's role is
     * OWNER and the company has a checklist; a null list adds nothing.
     */
    private fun mergeCompanyChecklist(progressChecklist: List<UserProgress>?) {
        val dataList = mutableListOf<BaseProgress>()
        if (progressChecklist != null) {
            dataList.addAll(progressChecklist)
        }
        if (appPreferences.getUser()?.role == UserRole.OWNER) {
            val companyChecklist = appPreferences.getCompany()?.companyProgressCheckList
            if (companyChecklist != null) dataList.addAll(companyChecklist)
        }
    }

    /**
     * Each type becomes a ProgressItem flagged true, so passing the same type twice sends it
     * twice. Loading is shown before the launch so it covers the whole network call.
     */
    fun submitProgressChecklist(vararg type: ProgressType){
        showLoading()
        viewModelScope.launch{
            val item = ProgressChecklistRequest()
            type.forEach {
                item.progressChecklist.add(ProgressItem(true, it))
            }
            // ProgressChecklistLambda performs the request inside apiCall, whose result is matched
            // as Success or Error below.
            val response = userRepository.apiCall { ProgressChecklistLambda(userRepository, item)() }
            when(response){
                is DataSourceResult.Success -> {
                    // This is an unchecked cast. A null body or null data skips the store and the
                    // merge, but loading is still hidden.
                    val data = response.data as BaseDataResponse<ProgressChecklistResponse>?
                    data?.data?.let {
                        appPreferences.getUser()?.let { user ->
                            user.progressCheckList = it.progressChecklist
                            // The server's checklist replaces the cached one, so the next onStop
                            // judges items by the server's completion flags.
                            appPreferences.setUser(user)
                        }
                        mergeCompanyChecklist(it.progressChecklist)
                    }
                    hideLoading()
                }
                is DataSourceResult.Error -> handleError(response.dataSourceError)
            }
        }
    }

    /** Marks one checklist item complete. */
    fun updateProgress(type: ProgressType) = submitProgressChecklist(type)

    /** Registers the notification permission request of [fragment]; a grant completes its item. */
    fun registerPermissions(fragment: BaseFragment<*>) =
        permissionChecker.registerNotification(fragment) { submitProgressChecklist(ProgressType.ENABLE_NOTIFICATION) }

    /**
     * Releases the requester's launchers, such as the one set up by registerPermissions, after the
     * base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        permissionChecker.unregisterLaunchers()
    }
}
