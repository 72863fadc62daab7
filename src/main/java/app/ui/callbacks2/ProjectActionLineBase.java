/*
 * Gives a ConstraintLayout-based project action line access to its Hilt view component, which
 * generatedComponent creates on the first call and reuses afterwards. The two-argument constructor
 * fetches that component once per instance. It then casts the component and the view to their
 * injector and concrete types.
 */
package app.ui.callbacks2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.project.ProjectActionLineView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProjectActionLineBase extends ConstraintLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public ProjectActionLineBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // isInEditMode is true only while a layout editor renders the view, so previews skip the
        // component lookup entirely.
        if (!isInEditMode()) {
            // Setting the flag first keeps this block from running twice for one instance.
            if (!injected) {
                injected = true;
                ProjectActionLineInjector injector = (ProjectActionLineInjector) generatedComponent();
                // This cast throws ClassCastException unless the concrete subclass is
                // ProjectActionLineView.
                ProjectActionLineView view = (ProjectActionLineView) this;
                // Nothing is injected here; the component is only cast and null-checked.
                injector.getClass();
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
