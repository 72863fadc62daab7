/*
 * Groups permission flags by area (project, punch-in, employee, work log, company, and an optional
 * crew group) into one object. kotlinx.serialization can decode it, and it can travel between
 * Android components as a Parcelable. The project group is read from and written to the JSON key
 * "project"; the other groups use their property names. Only the employee group is a var and can
 * be swapped after construction. The companion object supplies a default in which every flag is
 * denied.
 */
package com.solrolio.entity.permission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because crew defaults to null, input with no crew key still decodes, and callers must handle a
 * missing crew group.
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
     * A new instance on each read means that reassigning employee on one copy cannot change
     * another caller's default.
     */
    companion object {

        // Builds a fresh instance with every permission denied on each access.
        val mockPermission: Permission
            get() = Permission(
                projectPermission = ProjectPermission(
                    createProject = false,
                    editProject = false,
                    deleteProject = false,
                    moveProject = false
                ),
                punchIn = PunchInPermission(
                    viewEmployeeClockedIn = false,
                    clockInOutEmployee = false,
                    addClockInOut = false,
                    editOwnClockTimes = false,
                    editAllClockTimes = false
                ),
                employee = EmployeePermission(
                    viewOwnEmployeeInfo = false,
                    viewAllEmployeeInfo = false,
                    createEmployee = false,
                    addEmployee = false,
                    deleteEmployee = false,
                    editEmployee = false,
                    promoteEmployee = false,
                    promoteSupervisor = false,
                    promoteManager = false
                ),
                workLog = WorkLogPermission(
                    viewOwnWorkLog = false,
                    viewAllWorkLog = false,
                    exportOwnWorkLog = false,
                    exportAllWorkLog = false,
                    deleteUnpaidBreak = false
                ),
                company = CompanyPermission(
                    manageSubscription = false,
                    manageUnpaidBreaks = false,
                    manageCompanySettings = false,
                    deleteCompany = false
                ),
                crew = null
            )
    }
}
