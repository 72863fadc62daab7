package app.profile3

import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import app.ui.signalAsync
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.ProfileItemType

class CompanySettingsViewModel(
    private val profileItemsBuilder: ProfileItemsBuilder,
    val appPreferences: AppPreferences,
    val companyRepository: CompanyRepository
): BaseViewModel() {

    val items: MutableLiveData<List<ProfileRecyclerItem>> = MutableLiveData()
    val refreshTrigger: SingleLiveEvent<Unit> = SingleLiveEvent()

    init {
        loadCompanyItems()
    }

    /**
     * The list stays empty unless both a user and a company are stored.
     */
    fun loadCompanyItems() {
        val preferences = profileItemsBuilder.appPreferences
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
        // This signal fires even when the list is empty.
        refreshTrigger.signalAsync()
        items.value = companyItems
    }
}
