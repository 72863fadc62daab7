/*
 * Builds the profile screen's two-item list once at construction from stored preferences and
 * publishes it through LiveData; analyticsEngine is public so that callers can log events.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsCoordinator
import app.clockin.ServiceDependencies
import app.onboarding3.BaseViewModel
import com.solrolio.R
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.ProfileItemType

class ProfileViewModel(
    profileItemsBuilder: ServiceDependencies,
    val analyticsEngine: AnalyticsCoordinator
) : BaseViewModel() {
    val profileItems: MutableLiveData<List<ProfileRecyclerItem>> = MutableLiveData()

    init {
        // Each item calls getCompany separately, so the preferences are queried twice.
        val appPreferences = profileItemsBuilder.appPreferences
        val items = buildList<ProfileRecyclerItem> {
            add(
                ProfileRecyclerItem.ProfileEditableItem(
                    ProfileItemType.SUBSCRIBED_COMPANY, false, R.string.registered_company,
                    appPreferences.getCompany()?.name ?: ""
                )
            )
            // With no stored company, the user count shown defaults to 1.
            add(
                ProfileRecyclerItem.ProfileButtonItem(
                    ProfileItemType.MANAGE_ACCOUNT, R.string.header_manage_account, R.string.header_how_it_work_btn, R.string.txt_manage_btn,
                    R.drawable.ic_manage_btn, true, appPreferences.getCompany()?.userCount ?: 1
                )
            )
        }
        // setValue must run on the main thread, so this view model must be constructed there.
        profileItems.setValue(items)
    }
}
