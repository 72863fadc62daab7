/*
 * Supplies a ConstraintLayout-based project details header with its dependencies. Outside
 * layout-editor previews, the two-argument constructor passes this view to
 * ProjectDetailsHeaderInjector.inject on the Hilt view component. generatedComponent creates that
 * component's manager on first call, so one manager serves each view.
 */
package app.ui.callbacks2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.project.ProjectDetailsHeaderView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProjectDetailsHeaderBase extends ConstraintLayout implements GeneratedComponentManager<Object> {

   public ViewComponentManager componentManager;

   public boolean injected;

   public ProjectDetailsHeaderBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
       if (!injected) {
         injected = true;
        ((ProjectDetailsHeaderInjector) generatedComponent()).inject((ProjectDetailsHeaderView) this);
       }
    }
  }

   @Override
   public final Object generatedComponent() {

    if (componentManager == null) {

       // Runs only on the first call, because the field stays non-null afterwards.
       componentManager = new ViewComponentManager(this, false);
    }

    return componentManager.generatedComponent();

  }
}
