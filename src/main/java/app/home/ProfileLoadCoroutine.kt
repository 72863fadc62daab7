/*
 * Loads the current user, saves the user and company to preferences, calls signalAsync on
 * profileSignal and sets the analytics user id. It then starts newTrailFlowCoroutine for a
 * retargeting user whose subscription status is canceled, unpaid or incomplete-expired. Otherwise
 * it checks the permissions that the user's punch-in type needs and opens the permission-missing
 * dialog if any are lacking. Errors go to handleError.
 */
package app.home

import android.os.Build

import app.navigation.actions2.ActionHomeHostFragmentToPermissionMissingDialog
import app.ui.signalAsync

import androidx.lifecycle.viewModelScope

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.UserProfileResponse
import com.solrolio.enums.PunchInType

import kotlinx.coroutines.launch

suspend fun profileLoadCoroutine(viewModel: DashboardViewModel) {
    when (val result = viewModel.userRepository.getCurrentUser()) {
        is DataSourceResult.Success -> {
            (result.data as UserProfileResponse?)?.let {
                val user = it.user
                val prefs = viewModel.appPreferences

                prefs.setUser(user)
                prefs.setCompany(it.company)
                viewModel.profileSignal.signalAsync()
                viewModel.firebaseAnalytics.setUserId(user.id)

                // The user and company are read back from preferences after being stored. If
                // either is null, the remaining checks are skipped.
                val lUser = prefs.user ?: return@let
                val lCompany = prefs.company ?: return@let
                if (lUser.isForRetargeting == true &&
                    lCompany.subscription?.status?.isCanceledOrUnpaidOrIncompleteExpired() == true
                ) {
                    // This is launched in viewModelScope rather than awaited, so this coroutine
                    // returns without waiting for the emit.
                    viewModel.viewModelScope.launch {
                        newTrailFlowCoroutine(viewModel)
                    }
                } else {
                    val type = lUser.punchInType ?: return@let
                    val permissions = viewModel.permissionChecker
                    // On API 29 (Q) and up, AUTO needs background location, activity recognition
                    // and location. Below that, and for MANUAL, location alone suffices, and
                    // NO_GPS needs nothing. For example, AUTO on API 28 with only location granted
                    // passes.
                    val granted = when (type) {
                        PunchInType.AUTO -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) permissions.isBackgroundLocationGranted() && permissions.isActivityRecognitionGranted() && permissions.isLocationGranted()
                            else permissions.isLocationGranted()
                        }
                        PunchInType.MANUAL -> permissions.isLocationGranted()
                        PunchInType.NO_GPS -> true
                    }
                    if (!granted) {
                        val isOwner = prefs.user?.isOwner() == true
                        viewModel.navigateTo(
                            ActionHomeHostFragmentToPermissionMissingDialog(
                                type,
                                isOwner
                            )
                        )
                    }
                }
            }
        }
        is DataSourceResult.Error -> viewModel.handleError(result.dataSourceError)
    }
}
