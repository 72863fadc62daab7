/*
 * After a 400 ms delay, opens the export file screen with a range from the project's first punch
 * date to the current time formatted in the default zone. The start is an empty string when the
 * project has no first punch date.
 */
package app.punch.viewmodel

import app.core.DateTimeHelper
import com.solrolio.entity.fileTypeSelectorConfig.FileTypeSelectorConfig
import kotlinx.coroutines.delay
import ui.evsaria.actions.EvsaRiaToExportFileAction

internal class FileTypeSelectorLoader(private val viewModel: EvsaRiaViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        delay(400)
        val startDate = viewModel.project.projectFirstPunchDate ?: ""
        val endDate = viewModel.dateTimeUtils.formatNowInDefaultZone()
        val config = FileTypeSelectorConfig(
            true,
            true,
            false
        )
        viewModel.navigateTo(
            EvsaRiaToExportFileAction(startDate, endDate, config)
        )
    }
}
