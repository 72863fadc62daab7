package app.di;

import app.userrole.config.UserRoleConfigSwitchGroupViewInjector;

import com.solrolio.view.customView.userRoleConfigSwitchGroupView.UserRoleConfigSwitchGroupView;

/**
 * The inject methods of the views that do not compile yet (left out). Each moves into
 * ViewInjectorImpl.java as its view comes in, and its injector joins ViewInjector's extends list.
 */
public final class ViewInjectorImpl implements ViewInjector,
        UserRoleConfigSwitchGroupViewInjector {

    public final AppComponent parent;

    public final ClientComponentImpl clientComponent;

    public final ActivityComponentImpl activityComponent;

    public ViewInjectorImpl(AppComponent parent, ClientComponentImpl clientComponent,
                            ActivityComponentImpl activityComponent) {
        this.parent = parent;
        this.clientComponent = clientComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * The switch group has no injected fields.
     */
    @Override
    public void injectUserRoleConfigSwitchGroupView(UserRoleConfigSwitchGroupView view) {
    }
}
