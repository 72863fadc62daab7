/*
 * Acts as a no-argument function whose effect depends on type. The component is cast only when the
 * function is invoked, so a mismatched component fails with ClassCastException at that point.
 */
package app.clockin.viewmodel

import androidx.core.os.bundleOf
import com.solrolio.view.fragment.profile.ProfileClockInSettingsFragment
import app.ui.signalAsync

/**
 * Type 0 posts the add-employee result to a [ClockInEmployeeSelectViewModel];
 * any other type signals the view model of a [ProfileClockInSettingsFragment].
 */
class ProfileClockInDialogAction(
    val component: Any,
    val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val result =
                    bundleOf("show.add.employee.dialog" to true)
                (component as ClockInEmployeeSelectViewModel).run {
                    // The bundle holds true under the same string that is used as the result key.
                    postResult(
                        result,
                        "show.add.employee.dialog"
                    )
                    notifyEvent()
                }
            }

            else -> {
                signalAsync((component as ProfileClockInSettingsFragment).viewModel.settingsSignal)
            }
        }
    }
}
