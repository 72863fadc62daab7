/*
 * Backs the delete-or-leave screen. It holds the repositories and analytics used by the
 * deleteCompany and deleteUser extensions, and LiveData whose values the init block picks from the
 * stored user's role.
 */
package app.profile.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsCoordinator
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import app.sync2.UserRepository
import com.solrolio.R
import com.solrolio.enums.UserRole

class UserRoleViewModel(
    resources: Resources,
    val appPreferences: AppPreferences,
    val userRepository: UserRepository,
    val companyRepository: CompanyRepository,
    val analyticsEngine : AnalyticsCoordinator,
): BaseViewModel() {

    val isOwner: MutableLiveData<Boolean> = MutableLiveData()
    val titleResId: MutableLiveData<Int> = MutableLiveData()
    val descriptionResId: MutableLiveData<Int> = MutableLiveData()
    /**
     * Signalled by both delete extensions after a successful call and before loading is hidden and
     * the screen navigates back.
     */
    val deleteEvent = SingleLiveEvent<Unit>()

    /**
     * With no stored user, none of the three LiveData ever gets a value, so observers receive
     * nothing.
     */
    init {
        val user = appPreferences.user
        if (user != null){
            // Only OWNER gets the delete title and message; every other role gets the leave texts.
            when(user.role){
                UserRole.OWNER -> {
                    isOwner.value = true
                    titleResId.value = R.string.userRole_delete_title
                    descriptionResId.value = R.string.userRole_error_delete_message_you
                }
                else -> {
                    isOwner.value = false
                    titleResId.value = R.string.userRole_leave_title
                    descriptionResId.value = R.string.userRole_error_leave_message_you
                }
            }
        }
    }

}
