/*
 * Suspends for 500 ms, then asks the fragment's view model to navigate along the
 * company_cam_integration_success action.
 */
package com.solrolio.view.fragment.syncProjects

import com.solrolio.R
import kotlinx.coroutines.delay
import androidx.navigation.ActionOnlyNavDirections

suspend fun navigateAfterDelay(fragment: SyncCompanyCamProjectListFragment) {
    delay(500)
    fragment.viewModel.navigateTo(
        ActionOnlyNavDirections(
            R.id.company_cam_integration_success
        )
    )
}
