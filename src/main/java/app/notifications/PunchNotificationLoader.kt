/*
 * Opens the time-edit screen for a punch referenced by a notification, after fetching the punch
 * and, when needed, its owner. The punch request starts first, so it runs alongside the owner
 * lookup. A failed lookup hides loading and shows an error snackbar. Only a found punch leads to
 * navigation.
 */
package app.notifications

import app.navigation.actions2.ActionHomeHostFragmentToEditTimeFragment
import app.sync2.UserByIdLambda
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.user.User
import com.solrolio.enums.EditTimeScenario
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PunchNotificationLoader(
    private val viewModel: NotificationsViewModel,
    private val targetUserId: String,
    private val user: User?,
    private val punchId: String,
) {

    suspend fun load(scope: CoroutineScope) {
        // Loading stays shown until one of the branches below hides it; every exit path hides it
        // first.
        viewModel.showLoading()

        val punchAsync = scope.async {
            viewModel.punchRepository.apiCall { UserByIdLambda(
                viewModel.punchRepository,
                punchId
            )() }
        }

        // The punch's owner is only fetched when it is not the signed-in user
        var theNotificationsUser = user
        // A null signed-in user never matches, since targetUserId is non-null, so it always
        // triggers the fetch; past this block theNotificationsUser is non-null.
        if (targetUserId != user?.id) {
            val userAync = scope.async { viewModel.userRepository.loadUserById(targetUserId) }

            when (val result = userAync.await()) {
                is DataSourceResult.Success -> {
                    val data = result.data
                    // A null user payload ends the load with no navigation and an error snackbar.
                    theNotificationsUser = data?.user ?: run {
                        viewModel.hideLoading()
                        viewModel.showInternalErrorSnackbar(R.string.unable_to_find_punch)
                        return
                    }
                }

                is DataSourceResult.Error -> {
                    viewModel.hideLoading()
                    viewModel.showInternalErrorSnackbar(R.string.unable_to_find_punch)
                    return
                }
            }
        }

        // Awaited only after the owner lookup has succeeded or been skipped.
        when (val result = punchAsync.await()) {
            is DataSourceResult.Success -> {
                // A success with no punch payload only hides loading, with no snackbar.
                result.data?.punch?.let { punch ->
                    viewModel.navigateTo(
                        ActionHomeHostFragmentToEditTimeFragment(
                            punches = arrayOf(punch),
                            employees = arrayOf(theNotificationsUser),
                            notes = emptyArray(),
                            selectPosition = 0,
                            editTimeScenario = EditTimeScenario.NOTIFICATIONS
                        )
                    )
                    // Loading is hidden once navigation was issued.
                    viewModel.hideLoading()
                } ?: viewModel.hideLoading()
            }
            is DataSourceResult.Error -> {
                viewModel.hideLoading()
                viewModel.showInternalErrorSnackbar(R.string.error_loading_punch)
            }
        }
    }
}
