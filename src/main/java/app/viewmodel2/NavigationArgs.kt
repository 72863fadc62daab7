/*
 * Top-level helpers that build navigation argument objects with fixed defaults.
 */
package app.viewmodel2

import app.edittime.nav.ActionToEnterNoteFragment
import app.di.AddEditProjectAction
import app.di.MapAction
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.NoteFlowType
import com.solrolio.enums.project.ProjectScreenScenario

const val DEFAULT_INDEX = 0

/**
 * punch and linkedEvsaRia default to null, and every argument passes straight through in the same
 * order.
 */
fun createNoteFlow(date: String, noteFlow: NoteFlowType, punch: Punch? = null, projectId: String, linkedEvsaRia: Array<String>? = null) =
    ActionToEnterNoteFragment(date, noteFlow, punch, projectId, linkedEvsaRia)

/**
 * Always passes null as the first argument; showHelpText defaults to false and navigateTo to
 * NavigateTo.DEFAULT.
 */
fun createPunchNavArgs(showHelpText: Boolean = false, navigateTo: NavigateTo = NavigateTo.DEFAULT, scenario: ProjectScreenScenario) =
    AddEditProjectAction(null, showHelpText, navigateTo, scenario)

/**
 * Same shape as createPunchNavArgs but builds a MapAction, and navigateTo has no default.
 */
fun createProjectNavArgs(showHelpText: Boolean = false, navigateTo: NavigateTo, scenario: ProjectScreenScenario) = MapAction(null, showHelpText, navigateTo, scenario)
