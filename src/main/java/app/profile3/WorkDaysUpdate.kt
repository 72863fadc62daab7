/*
 * Sends the given day values, copied into a list, as the company's working days and flags the
 * update as a time change.
 */
package app.profile3

import com.solrolio.entity.request.UpdateCompanyRequest

/**
 * Aktualisiert die Arbeitstage der Firma.
 */
internal class WorkDaysUpdate(
    private val days: IntArray,
    private val viewModel: CompanySettingsViewModel2
) : () -> Unit {
    override fun invoke() {
        val request = UpdateCompanyRequest(workingDays = days.toList())
        viewModel.updateCompany(request, hasTimeChanged = true)
    }
}
