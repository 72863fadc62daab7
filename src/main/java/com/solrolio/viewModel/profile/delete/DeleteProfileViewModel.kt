/*
 * Chooses an owner flag plus title and subtitle string resources for the delete-profile screen,
 * based on the stored user's role.
 */
package com.solrolio.viewModel.profile.delete

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import com.solrolio.R
import com.solrolio.enums.UserRole
import analytics.AnalyticsTracker
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import repository.HeadOfficeRepository
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent

class DeleteProfileViewModel(
    resources: Resources,
    val appPreferences: AppPreferences,
    val userRepository: HeadOfficeRepository,
    val companyRepository: CompanyRepository,
    val sessionManager: AnalyticsTracker
) : BaseViewModel() {
    // region Public Properties
    val isCompanyOwner = MutableLiveData<Boolean>()
    val titleResId = MutableLiveData<Int>()
    val subtitleResId = MutableLiveData<Int>()
    val deleteEvent = SingleLiveEvent<Unit>()
    // endregion

    // region Initialization
    init {
        // With no stored user, none of the three LiveData fields gets a value.
        val user = appPreferences.getUser()
        user?.let {

            // Only OWNER gets the company-deletion wording; every other role gets the
            // account-deletion wording.
            when (it.role) {
                UserRole.OWNER -> {
                    // postValue delivers the values on the main thread later, so they are not yet
                    // readable when the constructor returns.
                    isCompanyOwner.postValue(true)
                    titleResId.postValue(R.string.delete_profile_delete_my_company)
                    subtitleResId.postValue(R.string.delete_profile_keep_company_account)
                }
                else -> {
                    isCompanyOwner.postValue(false)
                    titleResId.postValue(R.string.delete_profile_delete_my_account)
                    subtitleResId.postValue(R.string.delete_profile_keep_my_account)
                }
            }
        }
    }
    // endregion

}
