package app.employees

/** No-op for secondary string callbacks ([EmployeeListAdapter.onEmployeeTextClicked]). */
val NoOpStringSink: (String) -> Unit = {}
