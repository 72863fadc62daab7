/*
 * Immutable project record where id, address and state are required and every other field defaults
 * to null or false.
 */
package com.solrolio.entity.project

import com.solrolio.enums.ProjectStatus

data class IntegrationProject(
    val id: String,
    val name: String? = null,
    val address: String,
    val state: String,
    val isThirdPartyProject: Boolean = false,
    val isChecked: Boolean = false,
    val refId: String? = null,
    val projectLastPunchInDate: String? = null,
    val status: ProjectStatus? = null,
    val createdAt: String? = null
)
