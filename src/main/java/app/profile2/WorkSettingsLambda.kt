/*
 * Runs one of two actions chosen by kind. Kind 0 opens a number picker for the ProfileViewModel
 * target, preset to its unpaid break in minutes. Any other kind returns a message naming the File
 * target's path.
 */
package app.profile2

import app.di.OpenNumberPickerArgs
import app.logging.BreakTimeUnitMappings
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

class WorkSettingsLambda(
    private val target: Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> run {
                // Without work settings this returns Unit without navigating. A null break value
                // presets 0, and seconds round down, so 150 s becomes 2.
                val workSettings = (target as ProfileViewModel).user.workSettings ?: return@run
                target.navigateTo(
                    OpenNumberPickerArgs(
                        BreakTimeUnitMappings.BREAK_TIME_PICKER_MAPPING,
                        TimeUnit.SECONDS.toMinutes(workSettings.unpaidBreak.value ?: 0L).toInt()
                    )
                )
            }
            else -> String.format(Locale.US, "Unable to delete file: %s", (target as File).path)
        }
    }
}
