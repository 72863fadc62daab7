package com.solrolio.view.customView.projectSwipeCardView;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.card.MaterialCardView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of ProjectSwipeCardView, in the hand-written form of the other views' bases: the
 * fields are injected in the constructor, before the card's own initializers read them.
 */
public abstract class Hilt_ProjectSwipeCardView extends MaterialCardView implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;

    public boolean injected;

    public Hilt_ProjectSwipeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    public Hilt_ProjectSwipeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    protected void inject() {
        if (!isInEditMode() && !injected) {
            injected = true;
            ((ProjectSwipeCardViewInjector) generatedComponent()).injectProjectSwipeCardView((ProjectSwipeCardView) this);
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
