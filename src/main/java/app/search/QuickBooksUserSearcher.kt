package app.search

import com.solrolio.entity.user.QuickBooksUser

/** The QuickBooks users that the sync screen's search filters (filterUsersCoroutine), as loaded. */
class QuickBooksUserSearcher {
    var users: List<QuickBooksUser> = emptyList()
}
