/*
 * Models the rows of an employee picker grouped by crew: a Crew item wraps a crew and its
 * employees keyed by string, and each Employee item pairs a user with a selection flag. Crew
 * counts its selected employees once, at construction, and derives full or partial selection from
 * that count, so a change in selection needs a new Crew.
 */
package com.solrolio.entity.employee

import com.solrolio.entity.crew.UserCrew
import com.solrolio.entity.user.User

sealed class SelectEmployeeItem {

    abstract val name: String

    data class Crew(
        val crew: UserCrew,
        val employeesMap: Map<String, Employee>,
        val isExpanded: Boolean = false,
        val hasMatches: Boolean = false
    ) : SelectEmployeeItem() {

        val usersList: List<User>
        val employeesList: List<Employee>

        override val name: String = crew.name.orEmpty()

        var amountOfSelectedUsers: Int = 0
            private set

        init {
            val users = ArrayList<User>(employeesMap.size)
            val employees = ArrayList<Employee>(employeesMap.size)

            // Both lists follow the map's iteration order, so usersList[i] is always
            // employeesList[i].user.
            employeesMap.forEach { (_, employee) ->
                amountOfSelectedUsers += if (employee.isSelected) 1 else 0
                users += employee.user
                employees += employee
            }

            usersList = users
            employeesList = employees
        }

        /**
         * With 3 employees, 1 or 2 selected gives partial and 3 gives selected; with an empty map
         * both compare against 0, so isSelected is true and partial is false.
         */
        val isPartiallySelected
            get() = amountOfSelectedUsers in 1 until employeesMap.size

        val isSelected
            get() = amountOfSelectedUsers == employeesMap.size
    }

    data class Employee(
        val user: User,
        val isSelected: Boolean = false,
    ) : SelectEmployeeItem() {

        override val name: String = user.name
    }
}
