/*
 * Lists configurable role settings, each paired with the string resource shown as its title. The
 * entries have no serial names, so only their Kotlin names and order identify them.
 */
package com.solrolio.enums

import androidx.annotation.StringRes
import com.solrolio.R

enum class UserRoleConfigType(@StringRes val titleResId: Int) {
    ADD_EDIT_DELETE_EMPLOYEE(R.string.add_edit_and_delete_employees),
    UPGRADE_EMPLOYEES(R.string.upgrade_employees),
    VIEW_ALL_WORK_LOGS(R.string.view_all_work_logs),
    ABILITY_TO_EDIT_TIMES(R.string.ability_to_edit_times),
    CREATE_NEW_PROJECTS(R.string.create_new_projects),
    ADD_CLOCK_IN_OUT(R.string.add_clock_in_out),
    VIEW_WHO_CLOCKED_IN(R.string.view_who_clocked_in),
    CLOCK_IN_OTHER_EMPLOYEE(R.string.clock_in_other_employee),
}
