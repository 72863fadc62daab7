/*
 * Connects a FrameLayout-based collapsed project view to its Hilt view component, which
 * generatedComponent creates lazily and caches in componentManager. The two-argument constructor
 * looks the component up, except in layout-editor previews, and casts it to ProjectCardStyle and
 * the view to ProjectCollapsedView. A view built through the three-argument constructor obtains
 * the component only if generatedComponent is called later.
 */
package app.ui.callbacks2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solrolio.view.customView.project.ProjectCollapsedView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProjectCollapsedBase extends FrameLayout implements GeneratedComponentManager<Object> {

  public ViewComponentManager componentManager;

  public boolean injected;

  public ProjectCollapsedBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      if (!injected) {
        injected = true;
        ProjectCardStyle injector = (ProjectCardStyle) generatedComponent();
        // Throws ClassCastException unless this instance is a ProjectCollapsedView.
        ProjectCollapsedView view = (ProjectCollapsedView) this;
        // Nothing is injected here; the component is only cast and null-checked.
        injector.getClass();
      }
    }
  }

  // This constructor does not touch the component.
  public ProjectCollapsedBase(Context context, AttributeSet attrs, int defStyleAttr) {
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
