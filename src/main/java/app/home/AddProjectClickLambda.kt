/*
 * Runs one of two click actions chosen by variant, and casts receiver to the view model that
 * variant needs. Variant 0 opens the project screen in create mode unless the company is
 * content-blocked. Any other variant sends a company update instead.
 */
package app.home

import app.navigation.actions2.navigateToProjectScreen
import app.onboarding3.BaseViewModel
import app.profile3.CompanySettingsViewModel2
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import analytics.AnalyticsEvent

internal class AddProjectClickLambda(
    private val receiver: BaseViewModel,
    private val isUpdatableProject: Boolean,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // receiver must be a DashboardViewModel in variant 0, or this cast throws
                // ClassCastException.
                val dashboardViewModel = receiver as DashboardViewModel
                val company = dashboardViewModel.appPreferences.company
                // A null company counts as not blocked, so the click is logged and the project
                // screen opens.
                if (company != null && company.isContentBlock) {
                    dashboardViewModel.showContentBlocked()
                } else {
                    dashboardViewModel.analyticsEngine.logEvent(AnalyticsEvent.PROJECTS_BTN_ADD_PROJECT_CLICKED)
                    // The flag and the PROJECT_LIST origin are passed unchanged into the
                    // navigation action.
                    val navigateToProjectScreen = navigateToProjectScreen(
                        isUpdatableProject,
                        NavigateTo.PROJECT_LIST,
                        ProjectScreenScenario.CREATE_PROJECT
                    )
                    dashboardViewModel.navigateTo(navigateToProjectScreen)
                }

            }

            else -> {
                // Only the push notification flag is set; every other field keeps its default.
                val updateCompanyRequest = UpdateCompanyRequest(
                    isPushNotificationEnable = isUpdatableProject
                )
                (receiver as CompanySettingsViewModel2).updateCompany(updateCompanyRequest, false)
            }
        }

    }
}
