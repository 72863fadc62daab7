/*
 * Acts as a no-argument function: type 0 reports to the employee-select view model that an action
 * needs internet, and any other type opens user switching from the settings fragment. The
 * component is cast only when the function is invoked, so a mismatched component fails then.
 */
package app.clockin.viewmodel

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import com.solrolio.R
import com.solrolio.view.fragment.profile.ProfileClockInSettingsFragment

/**
 * Type 0 posts the need-internet result to a [ClockInEmployeeSelectViewModel];
 * any other type navigates from a [ProfileClockInSettingsFragment].
 */
class ProfileClockInNetworkAction(val component: Any, val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val result =
                    bundleOf("need.internet.for.action" to true)
                (component as ClockInEmployeeSelectViewModel).run {
                    postResult(
                        result,
                        "need.internet.for.action"
                    )

                    notifyEvent()

                }
            }

            else -> {
                (component as ProfileClockInSettingsFragment).run {
                    // Navigation goes through the fragment's view model, not the fragment itself.
                    viewModel.navigateTo(ActionOnlyNavDirections(R.id.action_global_navigation_settings_switch_user))
                }
            }
        }
    }
}
