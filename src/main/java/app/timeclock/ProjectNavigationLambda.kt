/*
 * Picks an action by variant. Variant 0 opens the edit screen for the view model's loaded project,
 * checking head office, then supplier, then plain project, and tells each screen to return to
 * project details. Variant 1 opens the PeltaTix dialog in create mode. Other variants return a
 * formatted warning that names the string target.
 */
package app.timeclock

import com.solrolio.enums.NavigateTo
import com.solrolio.enums.ScreenMode
import com.solrolio.enums.project.ProjectScreenScenario

import java.util.Locale

import app.navigation.project.ActionProjectDetailsFragmentToCreateEditHeadOfficeFragment
import app.navigation.project.ActionProjectDetailsToCreateEditSupplier
import app.navigation.project.ActionProjectDetailsFragmentToCreateEditProjectFragment
import app.ui.peltatix.ActionToCreateEditPeltaTixDialog
import peltatix.ui.PeltaTixViewModel

internal class ProjectNavigationLambda(val target: Any, val variant: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        // Target must match the variant: a ClockInOutViewModel for 0, a PeltaTixViewModel for
        // 1, and a String otherwise. A mismatch throws ClassCastException.
        when (variant) {
            0 -> {
                val project = (target as ClockInOutViewModel).project
                if (project != null) {
                    // isHeadOffice is checked first, so a project flagged as both head office and
                    // supplier goes to the head-office editor.
                    if (project.isHeadOffice) {
                        val scenario = ProjectScreenScenario.EDIT_HEAD_OFFICE
                        val project2 = project
                        val navigateTo = NavigateTo.PROJECT_DETAILS
                        target.navigateTo(ActionProjectDetailsFragmentToCreateEditHeadOfficeFragment(scenario, navigateTo, project2))
                    } else if (project.isSupplier) {
                        val scenario = ProjectScreenScenario.EDIT_SUPPLIER
                        val project3 = project
                        val navigateTo = NavigateTo.PROJECT_DETAILS
                        target.navigateTo(ActionProjectDetailsToCreateEditSupplier(scenario, navigateTo, project3))
                    } else {
                        val scenario = ProjectScreenScenario.UPDATE_PROJECT
                        val project4 = project
                        val navigateTo = NavigateTo.PROJECT_DETAILS
                        // Only the project editor takes a fourth argument, and it is passed as
                        // null here.
                        target.navigateTo(ActionProjectDetailsFragmentToCreateEditProjectFragment(scenario, navigateTo, project4, null))
                    }
                }
                return Unit
            }
            1 -> {
                (target as PeltaTixViewModel).navigateTo(ActionToCreateEditPeltaTixDialog(ScreenMode.CREATE, null))
                return Unit
            }
            else -> {
                // Locale.US keeps the formatting independent of the device locale. For example,
                // target "x" yields: Feature "x" already has event receiver registered,
                // overwriting it.
                return String.format(
                    Locale.US,
                    "Feature \"%s\" already has event receiver registered, overwriting it.",
                    *arrayOf((target as String))
                )
            }
        }
    }
}
