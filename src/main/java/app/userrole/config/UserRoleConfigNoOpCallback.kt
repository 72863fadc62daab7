package app.userrole.config

import com.solrolio.enums.UserRoleConfigType

// Default callback that ignores switch changes.
object UserRoleConfigNoOpCallback : (UserRoleConfigType, Boolean) -> Unit {
    /**
     * Both arguments are dropped, so toggles have no effect until another callback is set.
     */
    override fun invoke(type: UserRoleConfigType, isChecked: Boolean) {}
}
