/*
 * Forwards a switch's checked changes to the group view's roleConfigChanged, tagged with the
 * config type fixed at construction.
 */
package app.userrole.config

import android.widget.CompoundButton
import com.solrolio.enums.UserRoleConfigType
import com.solrolio.view.customView.userRoleConfigSwitchGroupView.UserRoleConfigSwitchGroupView

class UserRoleConfigSwitchListener(
    private val switchGroupView: UserRoleConfigSwitchGroupView,
    private val userRoleConfigType: UserRoleConfigType
) : CompoundButton.OnCheckedChangeListener {

    /**
     * buttonView is ignored, and roleConfigChanged is read anew on every change.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) = with(switchGroupView) { roleConfigChanged.invoke(userRoleConfigType, isChecked) }
}
