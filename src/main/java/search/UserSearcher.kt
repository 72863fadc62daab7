package search

import com.solrolio.entity.user.User

/** The users that the employee choice's search filters, as loaded. */
class UserSearcher {
    var users: List<User> = emptyList()
}
