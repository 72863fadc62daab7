/*
 * Groups a project list is split into, each with a string resource id for its section title;
 * declaration order sets the ordinals, from PINNED at 0 to SUPPLIERS at 6.
 */
package com.solrolio.enums

import com.solrolio.R

enum class ProjectSortGroup(val title: Int) {
    PINNED(R.string.project_pinned_list_title),
    ACTIVE(R.string.project_active_list_title),
    ASSIGNED(R.string.project_assigned_list_title),
    CURRENT(R.string.project_current_list_title),
    ONGOING(R.string.project_ongoing_list_title),
    COMPLETED(R.string.project_completed_list_title),
    SUPPLIERS(R.string.project_suppliers_list_title)
}
