/*
 * Injects EarningsHeaderView's fields from its constructor, through a component that
 * generatedComponent creates on first use and then caches.
 */
package com.solrolio.view.customView.earningsHeaderView;

import android.content.Context;
import android.util.AttributeSet;

import base.BaseHeaderView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A subclass must be an EarningsHeaderView, or the cast before inject throws.
 */
public abstract class Hilt_EarningsHeaderView extends BaseHeaderView implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;

    public boolean injected;

    public Hilt_EarningsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped when isInEditMode is true, as in layout editor previews. The injected flag keeps
        // the same instance from being injected twice.
        if (!isInEditMode()) {
            if (!injected) {
                injected = true;
                ((EarningsHeaderViewInjector) generatedComponent()).inject((EarningsHeaderView) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Built on the first call and kept in the field, so later calls reuse the same manager.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }
}
