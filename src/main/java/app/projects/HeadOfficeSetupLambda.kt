/*
 * After a 500 ms pause, signals a search clear for CREATE or posts true to the dialog event for
 * PICK_FROM_EXISTING.
 */
package app.projects

import app.ui.signalAsync
import com.solrolio.enums.HeadOfficeSetupType
import kotlinx.coroutines.delay

suspend fun HeadOfficeSetupLambda(setupType: HeadOfficeSetupType, viewModel: ProjectListViewModel) {
    delay(500L)
    when (setupType) {
        HeadOfficeSetupType.CREATE -> {
            viewModel.clearSearchEvent.signalAsync()
        }

        HeadOfficeSetupType.PICK_FROM_EXISTING -> {
            viewModel.dialogEvent.postValue(true)
        }
    }
}
