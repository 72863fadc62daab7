/*
 * Turns clock-in and clock-out punch lists into UI feedback through two injected callbacks, a
 * snackbar and a splash dialog. Empty or null punch lists produce no feedback at all.
 */
package app.camera

import com.solrolio.R
import com.solrolio.entity.clockIn.ClockInOutDialogType
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.SnackbarType

class PunchNotifier(
    private val showSnackbar: (Int?, Int, SnackbarType, Array<Any>, Array<Any>) -> Unit,
    private val openSplash: (ClockInOutDialogType) -> Unit) {

    fun handleClockInPunches(
        loggedInUser: User?,
        project: Project?,
        punches: List<Punch>?
    ) {
        if (punches.isNullOrEmpty()) return
        // A single punch by the logged-in user is enough to open the manual clock-in splash
        // instead of any snackbar.
        val isLoggedInUserPunch = punches.any { punch ->
            punch.userId == loggedInUser?.id
        }
        if (isLoggedInUserPunch) {
            openSplash(ClockInOutDialogType.ClockIn.Manual())
        }else {
            // One punch names its employee and the project. For example, 3 punches show only the
            // project name, and missing names become empty strings.
            when (punches.size) {
                1 -> {
                    // The first empty array fills the title's format arguments and the second
                    // fills the message's.
                    showSnackbar(
                        R.string.success,
                        R.string.punchInSingle,
                        SnackbarType.SUCCESS,
                        emptyArray(),
                        arrayOf<Any>(punches.firstOrNull()?.employeeName
                            ?: "", project?.name
                            ?: "")
                    )
                }
                else -> {
                    showSnackbar(
                        R.string.success,
                        R.string.punchInMultiple,
                        SnackbarType.SUCCESS,
                        emptyArray(),
                        arrayOf<Any>(project?.name
                            ?: "")
                    )
                }
            }
        }

    }

    fun showClockOutDialog(
        loggedInUser: User?,
        project: Project?,
        allUsers: List<User>,
        punches: List<Punch>?
    ) {
        if (punches.isNullOrEmpty()) return
        // Without a project, no clock-out dialog is shown.
        if (project == null) {
            return
        }
        // isLast is true when any punch belongs to the logged-in user.
        val isLast = punches.any { it.userId == loggedInUser?.id }
        // Punches and users are passed as arrays built from the lists at this moment.
        openSplash(
            ClockInOutDialogType.ClockOut.Manual(
                project,
                punches.toTypedArray(),
                allUsers.toTypedArray(),
                isLast
            )
        )
    }
}
