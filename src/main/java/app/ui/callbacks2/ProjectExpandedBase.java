/*
 * Injects a FrameLayout-based expanded project view from its Hilt view component. Unless a layout
 * editor is rendering, the two-argument constructor casts the lazily built component to
 * ProjectExpandedInjector and calls inject with this view. The injected flag stops this from
 * running twice for one instance, and componentManager keeps a single manager per view.
 */
package app.ui.callbacks2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solrolio.view.customView.project.ProjectExpandedView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProjectExpandedBase extends FrameLayout implements GeneratedComponentManager<Object> {

   public ViewComponentManager componentManager;

   public boolean injected;

   public ProjectExpandedBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
       if (!injected) {
         injected = true;
        ((ProjectExpandedInjector) generatedComponent()).inject((ProjectExpandedView) this);
       }
    }
  }

   // This constructor does not inject.
   public ProjectExpandedBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

   @Override
   public final Object generatedComponent() {

    if (componentManager == null) {

       componentManager = new ViewComponentManager(this, false);
    }

    return componentManager.generatedComponent();

  }
}
