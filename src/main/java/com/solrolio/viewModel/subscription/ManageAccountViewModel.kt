/*
 * Builds, once at construction, the two rows of the manage-account screen from the stored company
 * and publishes them through profileItems. The first row is a read-only company name. The second
 * is an owner-only button row that carries the company's seat count. The rows are not rebuilt
 * later, so changes to the stored company after construction are not reflected.
 */
package com.solrolio.viewModel.subscription

import androidx.lifecycle.MutableLiveData
import app.clockin.ServiceDependencies
import com.solrolio.R
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.ProfileItemType
import analytics.AnalyticsTracker
import app.onboarding3.BaseViewModel

class ManageAccountViewModel(
    profileMenuBuilder: ServiceDependencies,
    private val preferences: AnalyticsTracker
) : BaseViewModel() {

    val profileItems = MutableLiveData<List<ProfileRecyclerItem>>()

    init {
        profileItems.value = buildList {
            // A missing company or company name shows as an empty string.
            add(
                ProfileRecyclerItem.ProfileEditableItem(
                    type = ProfileItemType.SUBSCRIBED_COMPANY,
                    isEditable = false,
                    titleResId = R.string.manage_account_company,
                    value = profileMenuBuilder.appPreferences.getCompany()?.name.orEmpty()
                )
            )

            // seatsAvailable falls back to 1 when there is no stored company or its userCount is
            // null.
            add(
                ProfileRecyclerItem.ProfileButtonItem(
                    type = ProfileItemType.MANAGE_ACCOUNT,
                    title = R.string.manage_account_manage,
                    subtitle = R.string.employees_tab_title_subtitle,
                    info = R.string.manage_account_subscription_description,
                    infoColor = R.color.black,
                    showOnlyIfOwner = true,
                    seatsAvailable = profileMenuBuilder.appPreferences.getCompany()?.userCount ?: 1
                )
            )

        }
    }
}
