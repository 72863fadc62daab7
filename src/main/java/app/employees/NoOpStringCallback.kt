package app.employees

/** No-op for [EmployeeListAdapter.onEmployeeCallClicked]. */
val NoOpStringCallback: (String) -> Unit = {}
