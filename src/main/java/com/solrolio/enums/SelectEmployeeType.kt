/*
 * Row kinds in an employee selection list: assigned user, header or unassigned user.
 */
package com.solrolio.enums

enum class SelectEmployeeType {
    ASSIGNED_USER, HEADER, UNASSIGNED_USER
}
