package app.employees

import com.solrolio.entity.punch.Punch

/** No-op for [EmployeeListAdapter.onOpenMapClicked]. */
val NoOpPunchCallback: (Punch) -> Unit = {}
