package app.employees

import com.solrolio.entity.user.User

/** No-op for [EmployeeListAdapter.onEmployeeRemoved]. */
val NoOpUserCallback: (User) -> Unit = {}
