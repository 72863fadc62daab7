/*
 * Waits 500 ms, then asks the fragment's view model to handle the COMPANY_CAM_SYNC profile action.
 */
package com.solrolio.view.fragment.profile

import com.solrolio.enums.ProfileItemType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CompanyCamSyncTask(private val fragment: ProfileConnectedSoftwareFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the calling coroutine during this pause skips the action.
        delay(500)
        fragment.viewModel.handleProfileItemAction(ProfileItemType.COMPANY_CAM_SYNC)
    }
}
