/*
 * Pulls the user's current punch from the punches repository and brings the view model's punch,
 * timer and elapsed count in line with it. A found punch restarts the timer from zero. No punch,
 * or a failed sync, clears the punch, stops any running timer and resets the elapsed text, and a
 * failure is also reported to the view model.
 */
package app.projects

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.user.User

class ActivePunchRefreshCoroutine(private val viewModel: ProjectMainViewModel, private val user: User) {
        suspend fun refresh() {
        val result = viewModel.punchesRepository.syncPunches(user.id)
            if (result is DataSourceResult.Success) {
                val data = result.data
                // A success carrying null data leaves the punch and timer as they were.
                if (data != null) {
                    val punch = data.punch
                    if(punch != null) {
                        viewModel.punch = punch
                        // An existing timer is cancelled and the count reset to zero before
                        // startTimer runs again.
                        if(viewModel.timer != null) {
                            viewModel.timer?.cancel()
                            viewModel.elapsedMillis = 0
                            viewModel.timer = null
                            viewModel.updateElapsedText()
                            viewModel.startTimer(punch)
                        } else {
                            viewModel.startTimer(punch)
                        }
                    } else {
                        viewModel.punch = null
                        if(viewModel.timer != null) {
                            viewModel.timer?.cancel()
                            viewModel.elapsedMillis = 0
                            viewModel.timer = null
                        }
                        viewModel.updateElapsedText()
                    }
                }
            } else if(result is DataSourceResult.Error) {
                viewModel.punch = null
                if(viewModel.timer != null) {
                    viewModel.timer?.cancel()
                    viewModel.elapsedMillis = 0
                    viewModel.timer = null
                }
                viewModel.updateElapsedText()
                viewModel.onPunchFetchFailed()
            }
        }
    }
