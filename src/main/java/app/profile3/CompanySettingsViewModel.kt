/*
 * Keeps the company-settings list in LiveData and sends the project-overlap toggle to the company
 * repository. The list is built from preferences read through profileItemsBuilder. It is rebuilt
 * at creation, after each request to switch overlap off, and on cancel. Switching overlap off is
 * sent at once, while switching it on only opens a confirm dialog. On success the returned company
 * replaces appPreferences.company, and appPreferences and companyRepository are public so
 * OverlapToggleLambda can send the switch-on change.
 */
package app.profile3

import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import app.ui.signalAsync
import app.clockin.ServiceDependencies
import androidx.navigation.ActionOnlyNavDirections
import app.sync2.UpdateCompanyToggleLambda
import androidx.lifecycle.viewModelScope
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateCompanyToggleRequest
import kotlinx.coroutines.launch
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.ProfileItemType

class CompanySettingsViewModel(
    private val profileItemsBuilder: ServiceDependencies,
    val appPreferences: AppPreferences,
    val companyRepository: CompanyRepository
): BaseViewModel() {

    val items: MutableLiveData<List<ProfileRecyclerItem>> = MutableLiveData()
    val refreshTrigger: SingleLiveEvent<Unit> = SingleLiveEvent()

    init {
        loadCompanyItems()
    }

    fun loadCompanyItems() {
        val preferences = profileItemsBuilder.appPreferences
        // The list is empty unless both a user and a company are stored; then it holds one switch
        // row, checked only when featuresSettings is present and its overlap flag is true, so a
        // null settings object shows as off.
        val companyItems = buildList {
            val user = preferences.user
            if (user != null) {
                val company = preferences.company
                if (company != null) {
                    add(
                        ProfileRecyclerItem.ProfileSwitchableWithDescriptionItem(
                            ProfileItemType.OVERLAPPING_PROJECTS,
                            2132018571, 2132018570, 2132018569,
                            company.featuresSettings?.isProjectsOverlapAllowed == true,
                            user.canCreateProject()
                        )
                    )
                }
            }
        }
        // refreshTrigger fires before the new list is set, on every rebuild, including one that
        // changes nothing.
        refreshTrigger.signalAsync()
        items.value = companyItems
    }

    /**
     * A switched row: turning overlapping projects on asks for confirmation first (the answer comes
     * back to the screen, which then runs launchRequest or cancelOverlapping); turning it off is sent
     * at once.
     */
    fun onSettingChanged(isChecked: Boolean, type: ProfileItemType) {
        if (type != ProfileItemType.OVERLAPPING_PROJECTS) return
        if (isChecked) {
            navigateTo(ActionOnlyNavDirections(R.id.action_profileProjectSettingsFragment_to_confirmOverlappingDialog))
            return
        }
        showLoading()
        viewModelScope.launch {
            val toggle = UpdateCompanyToggleRequest(false, "isProjectsOverlapAllowed")
            when (val res = companyRepository.apiCall(UpdateCompanyToggleLambda(companyRepository, toggle))) {
                is DataSourceResult.Error -> handleError(res.dataSourceError)
                is DataSourceResult.Success -> {
                    // A null body or a null company leaves the stored company as it was.
                    res.data?.company?.let { appPreferences.company = it }
                    hideLoading()
                }
            }
            // Runs after both outcomes: if switching off failed, the stored flag is still true, so
            // the row comes back checked.
            loadCompanyItems()
        }
    }

    /** Runs the confirmed change, then shows the company's new state. */
    fun launchRequest(request: () -> Unit) = request()

    /** The change was not confirmed: the row goes back to the stored state. */
    fun cancelOverlapping() = loadCompanyItems()
}
