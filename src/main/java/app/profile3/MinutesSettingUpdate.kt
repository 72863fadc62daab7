/*
 * Builds a company update that carries only the unpaid break length, converted from minutes to
 * seconds (15 minutes becomes 900), and sends it with hasTimeChanged false.
 */
package app.profile3

import com.solrolio.entity.request.UpdateCompanyRequest
import java.util.concurrent.TimeUnit

/**
 * Setzt einen Minutenwert; er wird in Sekunden übermittelt.
 */
internal class MinutesSettingUpdate(
    private val viewModel: CompanySettingsViewModel2,
    private val minutes: Int
) : () -> Unit {
    override fun invoke() {
        val request = UpdateCompanyRequest(
            unpaidBreakSeconds = TimeUnit.MINUTES.toSeconds(minutes.toLong()).toInt()
        )
        viewModel.updateCompany(request, hasTimeChanged = false)
    }
}
