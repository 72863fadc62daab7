/*
 * Pairs each role-change action with the role the user ends up in and whether the change counts as
 * an upgrade or a downgrade.
 */
package com.solrolio.enums

enum class ChangeUserRoleActionType(val targetRole: UserRole, val changeRoleType: ChangeUserRoleType) {
    UPGRADE_SUPERVISOR_TO_MANAGER(UserRole.MANAGER, ChangeUserRoleType.UPGRADE),
    UPGRADE_EMPLOYEE_TO_SUPERVISOR(UserRole.SUPERVISOR, ChangeUserRoleType.UPGRADE),
    DOWNGRADE_MANAGER_TO_SUPERVISOR(UserRole.SUPERVISOR, ChangeUserRoleType.DOWNGRADE),
    DOWNGRADE_SUPERVISOR_TO_EMPLOYEE(UserRole.LABOURER, ChangeUserRoleType.DOWNGRADE),
}
