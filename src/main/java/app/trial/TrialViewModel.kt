/*
 * Drives the trial-restart screen as a chain of steps. launchTrial checks the subscription,
 * restartTrial then updates the user with hasUnlimitedTrial false, and loadUserProfile waits,
 * re-reads the profile, caches the user and company in preferences and navigates according to the
 * flow argument. All steps run in order inside one viewModelScope coroutine. An error at any step
 * goes to handleError and ends the chain. userName is filled once from the stored user at
 * construction.
 */
package app.trial

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsCoordinator
import analytics.AnalyticsEvent
import app.di.HomeHostAction
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.SubscriptionRepository
import app.sync2.UserRepository
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.response.UpdateUserResponse
import com.solrolio.entity.response.UserProfileResponse
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.enums.NewTrailFlowType
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import trail.nav.NewTrailFragmentArgs

class TrialViewModel(
    savedStateHandle: SavedStateHandle,
    private val appPreferences: AppPreferences,
    private val userRepository: UserRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val analyticsEngine: AnalyticsCoordinator
) : BaseViewModel() {
    /**
     * Holds the cached user's name, or the literal "User name" when no user is stored.
     */
    val userName: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Built in the first init block and read only in loadUserProfile to choose where to navigate
     * after success.
     */
    private val flowState: NewTrailFragmentArgs

    init {
        // Read the navigation flow argument, falling back to the default flow when absent
        val navigationFlow: NewTrailFlowType
        if (savedStateHandle.contains("navigationFlow")) {
            // Enum classes extend java.lang.Enum, which implements Serializable, so this guard
            // throws only for a type that is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(NewTrailFlowType::class.java) &&
                !Serializable::class.java.isAssignableFrom(NewTrailFlowType::class.java)
            ) {
                throw UnsupportedOperationException(
                    NewTrailFlowType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null throws here. Only a missing key falls back to
            // DEFAULT.
            navigationFlow = savedStateHandle.get<NewTrailFlowType>("navigationFlow")
                ?: throw IllegalArgumentException("Argument \"navigationFlow\" is marked as non-null but was passed a null value")
        } else {
            navigationFlow = NewTrailFlowType.DEFAULT
        }
        flowState = NewTrailFragmentArgs(navigationFlow)
    }

    init {
        val userName = appPreferences.user?.name ?: "User name"
        this.userName.value = userName
    }

    fun launchTrial() {
        // On success this loading state is cleared before restartTrial sets it again. On error
        // only handleError runs.
        showLoading()
        viewModelScope.launch {
            // Only do a try restart process if call subscription lambda successfully
            when(val subLambdaResponse = subscriptionRepository.fetchSubscription()) {
                is DataSourceResult.Success -> {
                    hideLoading()
                    // restartTrial suspends within this same coroutine, so it starts only after
                    // the subscription fetch has returned.
                    restartTrial()
                }
                is DataSourceResult.Error -> {
                    handleError(subLambdaResponse.dataSourceError)
                }
            }
        }
    }

    private suspend fun restartTrial() {
        showLoading()

        // The request sets only hasUnlimitedTrial, to false.
        val userRequest = UpdateUserRequest(
            hasUnlimitedTrial = false
        )

        when (val response = userRepository.updateUser(userRequest)) {
            is DataSourceResult.Success -> {
                (response.data as BaseDataResponse<UpdateUserResponse>?)?.data?.user?.let {
                    appPreferences.setUser(it)
                    analyticsEngine.logEvent(AnalyticsEvent.TRIAL_RESTART_BTN_CLICKED)
                    hideLoading()
                    // The profile fetch overwrites the user just stored with the one from
                    // getCurrentUser.
                    loadUserProfile()
                }
            }

            is DataSourceResult.Error -> {
                handleError(response.dataSourceError)
            }
        }
    }

    private suspend fun loadUserProfile() {
        showLoading()
        // Pauses 2,000 ms (two seconds) with loading shown before fetching the current user.
        delay(2_000)
        val response = userRepository.getCurrentUser()
        when (response) {
            is DataSourceResult.Success -> {
                hideLoading()
                (response.data as UserProfileResponse?)?.let {
                    appPreferences.setUser(it.user)
                    appPreferences.company = it.company
                    // FROM_ONBOARDING_SCREEN and DEFAULT both navigate back. Only
                    // FROM_HOME_HOST_SCREEN navigates forward to the home host destination.
                    when (flowState.navigationFlow) {
                        NewTrailFlowType.FROM_ONBOARDING_SCREEN -> {
                            navigateBack()
                        }

                        NewTrailFlowType.FROM_HOME_HOST_SCREEN -> {
                            navigateTo(HomeHostAction())
                        }

                        NewTrailFlowType.DEFAULT -> {
                            navigateBack()
                        }
                    }

                }
            }

            is DataSourceResult.Error -> {
                // A failed profile fetch keeps the user stored by restartTrial, leaves the company
                // unchanged and skips navigation.
                handleError(response.dataSourceError)
            }
        }
    }
}
