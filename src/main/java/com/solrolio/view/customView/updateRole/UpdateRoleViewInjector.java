package com.solrolio.view.customView.updateRole;

/**
 * The view component as Hilt_UpdateRoleView sees it: it sets the injected fields of UpdateRoleView.
 */
public interface UpdateRoleViewInjector {
    void injectUpdateRoleView(UpdateRoleView view);
}
