/*
 * Models the rows of an employee-selection list as one of three cases: a header holding an Int id,
 * an assigned user or an unassigned user.
 */
package com.solrolio.entity.recyclerView.selectEmployee

import com.solrolio.entity.user.User

sealed class SelectEmployeeItem {
    data class Header(val headerResId: Int) : SelectEmployeeItem()
    data class AssignedUser(val user: User) : SelectEmployeeItem()
    data class UnassignedUser(val user: User) : SelectEmployeeItem()
}
