package com.solrolio.view.customView.dayLeftCounterView;

import android.content.Context;
import android.util.AttributeSet;
import base.BaseCardView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of DayLeftCounterView, in the hand-written form of the other views' bases: the fields
 * are injected in the constructor, before the view's own initializers run.
 */
public abstract class Hilt_DayLeftCounterView extends BaseCardView implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;

    public boolean injected;

    public Hilt_DayLeftCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode() && !injected) {
            injected = true;
            ((DayLeftCounterViewInjector) generatedComponent()).injectDayLeftCounterView((DayLeftCounterView) this);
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
