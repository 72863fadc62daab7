/*
 * Tags a Project as active, with its active users, or inactive.
 */
package com.solrolio.entity.project

import com.solrolio.entity.user.BaseUser

sealed class ExpandedProjectState {
    /**
     * Readable on either state without a when-match.
     */
    abstract val project: Project

    data class Active(
        override val project: Project,
        val activeUsers: List<BaseUser>
    ) : ExpandedProjectState()

    data class Inactive(
        override val project: Project
    ) : ExpandedProjectState()
}
