package com.solrolio.view.fragment.profile

import com.solrolio.enums.ProfileItemType
import kotlinx.coroutines.delay

private suspend fun quickBookSyncTask(fragment: ProfileConnectedSoftwareFragment) {
    // Suspends for 500 ms without blocking the calling thread.
    delay(500)
    fragment.viewModel.handleProfileItem(ProfileItemType.QUICK_BOOK_SYNC)
}
