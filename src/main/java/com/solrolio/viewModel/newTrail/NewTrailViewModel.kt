/*
 * Drives the trial-restart screen. It reads which flow opened it from saved state, shows the
 * stored user's name, and on restart sends an update that clears the expired-trial flag. A
 * successful restart saves the returned user, tracks an analytics event and reloads the full
 * profile. The profile reload saves user and company, then navigates by flow type. Errors from
 * either repository call go to handleError, and showLoading and hideLoading bracket each request.
 */
package com.solrolio.viewModel.newTrail

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.enums.NewTrailFlowType
import java.io.Serializable
import kotlinx.coroutines.delay
import analytics.AnalyticsTracker
import analytics.AnalyticsEvent
import q7.HostNavigation
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import repository.HeadOfficeRepository
import w9.TrailRepository
import wd.FlowState

class NewTrailViewModel(
    savedStateHandle: SavedStateHandle,
    private val appPreferences: AppPreferences,
    private val userRepository: HeadOfficeRepository,
    private val trailRepository: TrailRepository,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {
    val userNameLive = MutableLiveData<String>()

    /**
     * The navigationFlow key is optional and falls back to DEFAULT. If the key is present, it must
     * hold a non-null value or construction throws IllegalArgumentException. The type check passes
     * for enums because every Java enum is Serializable.
     */
    val flowState = FlowState(
        if (savedStateHandle.contains("navigationFlow")) {
            if (!Parcelable::class.java.isAssignableFrom(NewTrailFlowType::class.java) &&
                !Serializable::class.java.isAssignableFrom(NewTrailFlowType::class.java)
            ) {
                throw UnsupportedOperationException(
                    NewTrailFlowType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<NewTrailFlowType>("navigationFlow")
                ?: throw IllegalArgumentException("Argument \"navigationFlow\" is marked as non-null but was passed a null value")
        } else {
            NewTrailFlowType.DEFAULT
        }
    )

    init {
        // postValue delivers the name asynchronously, and "User name" is shown when no user is
        // stored.
        userNameLive.postValue(appPreferences.currentUser?.name ?: "User name")
    }

    private fun restartTrailRequest(): UpdateUserRequest {
        return UpdateUserRequest(isTrialExpired = false)
    }

    suspend fun restartTrial() {
        showLoading()
        val request = restartTrailRequest()

        when (val result = userRepository.updateUser(request)) {
            is DataSourceResult.Success -> {

                val user = result.data?.data?.user
                if (user != null) {
                    appPreferences.saveUser(user)
                    analytics.track(AnalyticsEvent.TRIAL_RESTART_BTN_CLICKED)
                    hideLoading()
                    // The profile reload runs only when the update response carries a user.
                    getUserProfile()
                }
            }

            is DataSourceResult.Error -> {
                handleError(result.dataSourceError)
            }
        }
    }

    suspend fun getUserProfile() {
        showLoading()

        // The profile fetch starts only after a fixed two-second pause, so a successful
        // restartTrial suspends at least that long.
        delay(2000)
        when (val responseResult = userRepository.fetchUserProfile()) {
            is DataSourceResult.Success -> {
                val result = responseResult.data
                hideLoading()
                if (result != null) {
                    val user = result.user
                    appPreferences.saveUser(user)
                    appPreferences.saveCompany(result.company)
                    // Onboarding and DEFAULT flows both go home. The host-screen flow navigates
                    // with HostNavigation(false), and any other flow type stays on this screen.
                    when (flowState.type) {
                        NewTrailFlowType.FROM_ONBOARDING_SCREEN -> navigateHome()
                        NewTrailFlowType.FROM_HOME_HOST_SCREEN -> navigate(HostNavigation(false))
                        NewTrailFlowType.DEFAULT -> navigateHome()
                        else -> {

                        }
                    }
                }
            }

            is DataSourceResult.Error -> {
                handleError(responseResult.dataSourceError)
            }
        }
    }
}
