/*
 * Permissions, each carrying only the string resource id of its title. Most titles come from
 * permission_*_title strings. The three ALL_*_ACCESS entries use custom_role_permissions_cv_title
 * strings instead. Declaration order sets ordinal and the order of entries, so inserting or moving
 * a constant changes both.
 */
package com.solrolio.enums

import androidx.annotation.StringRes
import com.solrolio.R

enum class Permission(@StringRes val titleResId: Int) {
    PERMISSION_CREATE_EDIT_DELETE_PROJECTS(R.string.permission_create_edit_delete_projects_title),
    PERMISSIONS_EDIT_DELETE_PROJECTS(R.string.permission_edit_delete_all_projects_title),
    PERMISSIONS_MANAGE_SUBSCRIPTION(R.string.permission_manage_subscription_title),
    /**
     * This constant and the next two take their titles from custom_role_permissions_cv strings,
     * not from permission_*_title ones.
     */
    PERMISSIONS_ALL_PROJECT_ACCESS(R.string.custom_role_permissions_cv_title_project_access),
    PERMISSIONS_ALL_WORKLOG_ACCESS(R.string.custom_role_permissions_cv_title_work_log_access),
    PERMISSIONS_ALL_EMPLOYEE_ACCESS(R.string.custom_role_permissions_cv_title_employee_access),
    PERMISSIONS_MANAGE_COMPANY_SETTINGS(R.string.permission_manage_company_settings_title),
    PERMISSIONS_VIEW_ALL_EMPLOYEE_CARDS(R.string.permission_view_all_employee_cards_title),
    PERMISSIONS_VIEW_EMPLOYEE_CLOCKED_IN(R.string.permission_view_employee_currently_clocked_in_title),
    PERMISSIONS_VIEW_OWN_EMPLOYEE_CARD(R.string.permission_view_your_employee_card_title),
    PERMISSIONS_CLOCK_IN_OUT_TEAM_MEMBERS(R.string.permission_clock_in_out_team_members_title),
    PERMISSIONS_VIEW_AND_EXPORT_OWN_WORKLOG(R.string.permission_view_export_your_own_worklog_title)
}
