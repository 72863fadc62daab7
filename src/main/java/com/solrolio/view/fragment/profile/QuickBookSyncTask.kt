/*
 * Waits 500 ms, then asks the fragment's view model to handle the QUICK_BOOK_SYNC profile action.
 */
package com.solrolio.view.fragment.profile

import com.solrolio.enums.ProfileItemType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class QuickBookSyncTask(private val fragment: ProfileConnectedSoftwareFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the calling coroutine during this pause skips the action.
        delay(500)
        fragment.viewModel.handleProfileItemAction(ProfileItemType.QUICK_BOOK_SYNC)
    }
}
