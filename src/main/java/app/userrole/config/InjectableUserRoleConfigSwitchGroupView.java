/*
 * Base LinearLayout that has Hilt inject a UserRoleConfigSwitchGroupView while the view is being
 * constructed. The constructor gets a view component through generatedComponent, casts it to
 * UserRoleConfigSwitchGroupViewInjector and passes the view itself in. It skips this step in edit
 * mode.
 */
package app.userrole.config;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solrolio.view.customView.userRoleConfigSwitchGroupView.UserRoleConfigSwitchGroupView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableUserRoleConfigSwitchGroupView
        extends LinearLayout
        implements GeneratedComponentManager<Object> {

    public ViewComponentManager component;

    public boolean injected;

    public InjectableUserRoleConfigSwitchGroupView(
            Context context,
            AttributeSet attrs
    ) {
        super(context, attrs);

        // isInEditMode is true inside layout preview tools, so injection is skipped there. The
        // injected flag limits injection to one run. The cast of this needs the runtime object to
        // be a UserRoleConfigSwitchGroupView.
        if (!isInEditMode() && !injected) {
            injected = true;

            ((UserRoleConfigSwitchGroupViewInjector) generatedComponent())
                    .injectUserRoleConfigSwitchGroupView(
                            (UserRoleConfigSwitchGroupView) this
                    );
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on first use and then kept, so later calls reuse it.
        if (component == null) {
            component = new ViewComponentManager(this, false);
        }
        return component.generatedComponent();
    }
}
