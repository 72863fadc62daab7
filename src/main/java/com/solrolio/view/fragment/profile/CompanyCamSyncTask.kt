package com.solrolio.view.fragment.profile

import com.solrolio.enums.ProfileItemType
import kotlinx.coroutines.delay

private suspend fun companyCamSyncTask(fragment: ProfileConnectedSoftwareFragment) {
    // Suspends for 500 ms without blocking the calling thread.
    delay(500)
    fragment.viewModel.handleProfileItem(ProfileItemType.COMPANY_CAM_SYNC)
}
