/*
 * Keeps the searcher's users whose name contains the query, ignoring case, stores them as
 * visibleUsers, then republishes them with the current selection.
 */
package app.integration

import app.ui.replaceAll

// An empty query shows every loaded user.
fun QuickBooksUserViewModel.filterUsersCoroutine(query: String) {
    val filtered = if (query.isNotEmpty()) {
        quickBooksUserSearcher.users.filter { it.name.contains(query, ignoreCase = true) }
    } else {
        quickBooksUserSearcher.users
    }

    visibleUsers.replaceAll(filtered)
    publishVisibleUsers()
}
