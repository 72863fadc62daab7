/*
 * Supplies a ConstraintLayout-based clock-in/out action view with its dependencies. Outside
 * layout-editor previews, the two-argument constructor asks generatedComponent for the Hilt view
 * component and passes this view to ProjectClockInOutInjector.inject. The component manager is
 * built on first use and then reused.
 */
package app.ui.callbacks2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.project.ProjectClockInOutActionView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProjectClockInOutActionBase extends ConstraintLayout implements GeneratedComponentManager<Object> {

  public ViewComponentManager componentManager;

  public boolean injected;

  public ProjectClockInOutActionBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      if (!injected) {
        // The flag is set before injecting, so a repeat pass on the same instance does nothing.
        injected = true;
        ((ProjectClockInOutInjector) generatedComponent()).inject(((ProjectClockInOutActionView) this));
      }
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
