/*
 * Models permission-list rows as a sealed pair of variants, Permission and Header, with identical
 * Int fields.
 */
package com.solrolio.entity.recyclerView.permissions

sealed class EmployeePermissionItem {
    data class Permission(
        val title: Int,
        val subTitle: Int,
        val icon: Int
    ): EmployeePermissionItem()

    data class Header(
        val title: Int,
        val subTitle: Int,
        val icon: Int
    ): EmployeePermissionItem()
}
