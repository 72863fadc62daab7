/*
 * A switch listener for the company working schedule screen. It runs UpdateCompanyEnabledAction
 * through the view model only when the new state differs from afterHoursModeEnabled, so a matching
 * state does nothing.
 */
package schedule

import android.widget.CompoundButton
import com.solrolio.view.fragment.company.SetupCompanyWorkingScheduleFragment
import app.company.settings.UpdateCompanyEnabledAction

class AfterHoursSwitchListener (
    val fragment: SetupCompanyWorkingScheduleFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val vm = fragment.viewModel

        if (vm.afterHoursModeEnabled.value != isChecked) {
            vm.execute(UpdateCompanyEnabledAction(vm, isChecked))
        }
    }

}
