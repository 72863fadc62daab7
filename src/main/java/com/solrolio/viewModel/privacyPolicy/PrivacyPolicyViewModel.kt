/*
 * Drives the privacy policy screen. It exposes a demo image URL taken from stored configs. On
 * confirm, it reports acceptance to the server, stores the returned user, sets Home as the launch
 * point and navigates there.
 */
package com.solrolio.viewModel.privacyPolicy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.ui.privacy.ActionPrivacyPolicyToHomeHostFragment
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.response.UpdateUserResponse
import kotlinx.coroutines.launch
import repository.HeadOfficeRepository

class PrivacyPolicyViewModel(
    private val repository: HeadOfficeRepository,
    private val appPreferences: AppPreferences
) : BaseViewModel() {

    val demoImageUrl = MutableLiveData<String>()

    init {
        // postValue allows the call from any thread. Without configs or a demo URL the image stays empty.
        appPreferences.configs?.androidPrivacyPolicyGifUrl?.let(demoImageUrl::postValue)
    }

    /** The user accepts the policy: the server records it, and the app goes on to Home. */
    fun confirm() {
        viewModelScope.launch {
            showLoading()
            // userId is null when no user is stored, and the request is still sent in that case.
            val result = repository.updateUser(UpdateUserRequest(userId = appPreferences.getUser()?.id, isPolicyNotified = true))
            hideLoading()
            // Loading is hidden before the branch, so it ends for both outcomes. On an error, the
            // stored user and the launch point stay unchanged and the screen stays where it is.
            when (result) {
                is DataSourceResult.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    (result.data as BaseDataResponse<UpdateUserResponse>?)?.data?.user?.let(appPreferences::setUser)
                    appPreferences.setLaunchPoint(LaunchPoint.Home)
                    navigateTo(ActionPrivacyPolicyToHomeHostFragment())
                }
                is DataSourceResult.Error -> handleError(result.dataSourceError)
            }
        }
    }
}
