/*
 * Helpers that build home-screen navigation directions, letting callers skip arguments that are
 * usually fixed.
 */
package app.navigation.actions2

import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario

fun navigateToProjectScreen(
    isShowHelpText: Boolean = false,
    navigateTo: NavigateTo,
    scenario: ProjectScreenScenario
)
        =
    ActionHomeHostFragmentToAddEditProjectFragment(
        null,
        isShowHelpText,
        navigateTo,
        scenario
    )

/**
 * Always passes null for the list of user ids to clock in.
 */
fun toProjectDetailAction(projectId: String, isProjectComplete: Boolean = false) =
    HomeToProjectDetailAction(projectId, isProjectComplete, null)
