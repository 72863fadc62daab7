package app.employee.list2

/** A tap on an employee's card, with that employee's id. */
fun interface EmployeeClickListener {
    fun onEmployeeClicked(userId: String)
}
