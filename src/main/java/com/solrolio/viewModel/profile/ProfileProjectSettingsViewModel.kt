/*
 * Builds the single overlapping-projects switch row for project settings. The row is built in
 * init, so settingItems holds a list as soon as the model exists. buildSettingItems can be called
 * again to rebuild it, and each time it fires refreshEvent before setting the list.
 */
package com.solrolio.viewModel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.clockin.ServiceDependencies
import app.ui.call
import com.solrolio.R
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.ProfileItemType
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository

class ProfileProjectSettingsViewModel(
    private val appPreferences: AppPreferences,
    private val companyRepository: CompanyRepository,
    private val repository: ServiceDependencies
) : BaseViewModel() {
    private val _settingItems = MutableLiveData<List<ProfileRecyclerItem>>()
    val settingItems: LiveData<List<ProfileRecyclerItem>> get() = _settingItems

    private val _refreshEvent = SingleLiveEvent<Unit?>()
    val refreshEvent: LiveData<Unit?> get() = _refreshEvent

    init { buildSettingItems() }

    fun buildSettingItems(){
        val items = buildList {
            // run makes the user the receiver, so canCreateProject below is the user's. Without
            // both a user and a company the list is empty.
            repository.currentUser()?.run {
                repository.currentCompany()?.let {
                    // isActive is true only when featuresSettings is present and its overlap flag
                    // is true; null settings show the switch off.
                    add(
                        ProfileRecyclerItem.ProfileSwitchableWithDescriptionItem(
                            type = ProfileItemType.OVERLAPPING_PROJECTS,
                            titleResourceId = R.string.project_settings_overlapping_title,
                            subTitleResourceId = R.string.project_settings_overlapping_sub_title,
                            descriptionResourceId = R.string.project_settings_overlapping_description,
                            isActive = it.featuresSettings?.isProjectsOverlapAllowed == true,
                            needAuthorization = this.canCreateProject()
                        )
                    )
                }
            }
        }
        _refreshEvent.call()
        _settingItems.setValue(items)
    }
}
