/*
 * Project list filters, each holding a string resource id for its label and a drawable id for its
 * icon; with no @SerialName set, serialization uses the constant names.
 */
package com.solrolio.enums

import com.solrolio.R
import kotlinx.serialization.Serializable

@Serializable
enum class ProjectFilterType(val string: Int, val icon: Int) {
    CURRENT_PROJECTS(R.string.action_current_projects, R.drawable.ic_current_projects),
    ASSIGNED_PROJECTS(R.string.action_assigned_projects, R.drawable.ic_assigned_projects),
    COMPLETED_PROJECTS(R.string.action_completed_projects, R.drawable.ic_completed_projects),
    SUPPLIERS(R.string.action_suppliers, R.drawable.ic_suppliers);
}
