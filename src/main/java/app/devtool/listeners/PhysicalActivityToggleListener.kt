/*
 * Keeps the physical-activity notification flag of the dev-tools config in step with a switch by
 * reading the config, changing that one flag and writing the config back.
 */
package app.devtool.listeners

import android.widget.CompoundButton
import com.solrolio.view.fragment.devTool.DevToolFragment

class PhysicalActivityToggleListener(
    val fragment: DevToolFragment
): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton?,
        isChecked: Boolean
    ) {
        val preferences = fragment.viewModel.appPreferences
        val field = preferences.getDevToolsConfig()
        field.isPhysicalActivityNotificationEnabled = isChecked
        preferences.setDevToolsConfig(field)
    }
}
