/*
 * Declares the one method that injects dependencies into a UserRoleConfigSwitchGroupView;
 * InjectableUserRoleConfigSwitchGroupView's constructor calls it.
 */
package app.userrole.config;

import com.solrolio.view.customView.userRoleConfigSwitchGroupView.UserRoleConfigSwitchGroupView;

public interface UserRoleConfigSwitchGroupViewInjector {

    void injectUserRoleConfigSwitchGroupView(
            UserRoleConfigSwitchGroupView view
    );
}
