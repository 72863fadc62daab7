package com.solrolio.view.customView.updateRole;

import android.content.Context;
import android.util.AttributeSet;
import customview.BaseCustomView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of UpdateRoleView, in the hand-written form of the other views' bases: the fields are
 * injected in the constructor, before the view's own initializers run.
 */
public abstract class Hilt_UpdateRoleView extends BaseCustomView implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;

    public boolean injected;

    public Hilt_UpdateRoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    protected void inject() {
        if (!isInEditMode() && !injected) {
            injected = true;
            ((UpdateRoleViewInjector) generatedComponent()).injectUpdateRoleView((UpdateRoleView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }
}
