/*
 * When invoked, opens a number picker set to the company's current unpaid break, with the break
 * time unit mappings as its units. toMinutes truncates, so 150 stored seconds show as 2.
 */
package app.company.settings

import app.di.OpenNumberPickerArgs
import app.logging.BreakTimeUnitMappings
import java.util.concurrent.TimeUnit

class UnpaidBreakLambda(
    private val viewModel: CompanySettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        // No picker opens until the company has loaded.
        val company = viewModel.company ?: return
        // Unpaid break is stored in seconds, the picker works in minutes
        viewModel.navigateTo(
            OpenNumberPickerArgs(
                BreakTimeUnitMappings.units,
                TimeUnit.SECONDS.toMinutes(company.unpaidBreakSeconds.toLong()).toInt()
            )
        )
    }
}
