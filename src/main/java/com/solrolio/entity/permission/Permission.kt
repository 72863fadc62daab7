package com.solrolio.entity.permission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "project" maps to projectPermission. When "crew" is absent it decodes to null, but
 * every other field has no default, so a missing key fails decoding. Only employee is var, so it
 * can be replaced on an existing instance.
 */
@Serializable
@Parcelize
data class Permission(
    @SerialName(value = "project")
    val projectPermission: ProjectPermission,

    val punchIn: PunchInPermission,

    var employee: EmployeePermission,

    val workLog: WorkLogPermission,

    val company: CompanyPermission,

    val crew: CrewPermission? = null
) : Parcelable {
    /**
     * Because mockPermission is a getter rather than a stored value, reassigning employee on one
     * returned instance never affects another caller's copy.
     */
    companion object {

        // Builds a fresh instance with every permission denied on each access.
        val mockPermission: Permission
            get() = Permission(
                projectPermission = ProjectPermission(
                    canEdit = false,
                    canDelete = false,
                    canSee = false,
                    canCreate = false
                ),
                punchIn = PunchInPermission(
                    canEdit = false,
                    canDelete = false,
                    canSee = false,
                    canCreate = false,
                    allowCreateForOthers = false
                ),
                employee = EmployeePermission(
                    canEditRegular = false,
                    canEditAdmin = false,
                    canDeleteRegular = false,
                    canDeleteAdmin = false,
                    canSeeRegular = false,
                    canSeeEmployeeRate = false,
                    canSeeAdmin = false,
                    canCreateRegular = false,
                    canCreateAdmin = false
                ),
                workLog = WorkLogPermission(
                    canEdit = false,
                    canDelete = false,
                    canSee = false,
                    canCreate = false,
                    allowCreateForOthers = false
                ),
                company = CompanyPermission(
                    canSeeCompanyClients = false,
                    canSeePaymentsPage = false,
                    canAddCompanyClients = false,
                    canEditSettings = false
                ),
                crew = null
            )
    }
}
