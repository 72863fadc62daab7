package com.solrolio.view.fragment.syncProjects

import com.solrolio.R
import kotlinx.coroutines.delay
import app.navigation4.ResourceMessage

suspend fun navigateAfterDelay(fragment: SyncCompanyCamProjectListFragment) {
    // Waits 500 ms; if the caller's scope is cancelled during the wait, navigation never happens.
    delay(500)
    fragment.viewModel.navigateTo(
        ResourceMessage(
            R.id.company_cam_integration_success
        )
    )
}
