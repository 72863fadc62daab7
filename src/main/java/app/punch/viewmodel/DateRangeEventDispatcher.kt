/*
 * Navigates the view model to the date range filter, passing an empty string for either date that
 * is null.
 */
package app.punch.viewmodel

import ui.evsaria.actions.EvsaRiaToDateRangeFilterAction

internal class DateRangeEventDispatcher(
    private val viewModel: EvsaRiaViewModel,
    private val startDate: String?,
    private val endDate: String?,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigateTo(
            EvsaRiaToDateRangeFilterAction(startDate ?: "", endDate ?: "")
        )
    }
}
