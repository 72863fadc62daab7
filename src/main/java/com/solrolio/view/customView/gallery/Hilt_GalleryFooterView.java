package com.solrolio.view.customView.gallery;

import android.content.Context;
import android.util.AttributeSet;
import base.BaseFooterView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of GalleryFooterView, in the hand-written form of the other views' bases: the fields
 * are injected in the constructor, before the view's own initializers run.
 */
public abstract class Hilt_GalleryFooterView extends BaseFooterView implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;

    public boolean injected;

    public Hilt_GalleryFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    protected void inject() {
        if (!isInEditMode() && !injected) {
            injected = true;
            ((GalleryFooterViewInjector) generatedComponent()).injectGalleryFooterView((GalleryFooterView) this);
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
