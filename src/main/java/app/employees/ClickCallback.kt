package app.employees

import com.solrolio.entity.user.User

/** What a row of the employee choice calls with its user once the user's check changed. */
typealias ClickCallback = (User) -> Unit
