package com.solrolio.view.fragment.syncProjects

import com.solrolio.entity.user.QuickBooksUser

/** What a QuickBooks user's row reports when it is ticked or unticked: the user with its new selection. */
typealias QuickBooksUserClick = (QuickBooksUser) -> Unit
