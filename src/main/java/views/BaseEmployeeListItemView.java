package views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solrolio.view.customView.employeeListItem.EmployeeListItemView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base of EmployeeListItemView: injects the row once, in its constructor, so that the
 * row's own fields can read what was injected.
 */
public abstract class BaseEmployeeListItemView extends FrameLayout implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;

    public boolean injected;

    public BaseEmployeeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode() && !injected) {
            injected = true;
            ((EmployeeListItemViewInjector) generatedComponent()).inject((EmployeeListItemView) this);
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
