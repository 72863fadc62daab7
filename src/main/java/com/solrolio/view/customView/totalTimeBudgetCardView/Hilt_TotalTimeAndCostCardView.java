package com.solrolio.view.customView.totalTimeBudgetCardView;

import android.content.Context;
import android.util.AttributeSet;

import base.BaseCardView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The card's injecting base, as the other views' bases: it sets the card's fields before the
 * card's own init reads them. A subclass must be a TotalTimeAndCostCardView.
 */
public abstract class Hilt_TotalTimeAndCostCardView extends BaseCardView implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;

    public boolean injected;

    public Hilt_TotalTimeAndCostCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection is skipped in layout editor previews.
        if (!isInEditMode() && !injected) {
            injected = true;
            ((TotalTimeAndCostCardViewInjector) generatedComponent()).inject((TotalTimeAndCostCardView) this);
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
