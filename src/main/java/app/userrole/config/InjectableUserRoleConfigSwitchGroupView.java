package app.userrole.config;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solrolio.view.customView.userRoleConfigSwitchGroupView.UserRoleConfigSwitchGroupView;

import oh.h_2;

public abstract class InjectableUserRoleConfigSwitchGroupView
        extends LinearLayout
        implements rh.b_2 {

    public h_2 component;

    public boolean injected;

    public InjectableUserRoleConfigSwitchGroupView(
            Context context,
            AttributeSet attrs
    ) {
        super(context, attrs);

        // Skipped in the layout editor. The flag keeps injection to one run per instance.
        if (!isInEditMode() && !injected) {
            injected = true;

            ((UserRoleConfigSwitchGroupViewInjector) b())
                    .injectUserRoleConfigSwitchGroupView(
                            (UserRoleConfigSwitchGroupView) this
                    );
        }
    }

    @Override
    public final Object b() {
        // component is created on the first call and reused on every later call.
        if (component == null) {
            component = new h_2(this);
        }
        return component.b();
    }
}
