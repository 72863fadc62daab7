package app.evsaria.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.solrolio.view.customView.punch.PunchTimeView;
import com.solrolio.view.customView.punch.PunchTimeViewInjector;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of PunchTimeView, in the hand-written form of the other views' bases: the fields are
 * injected in the constructor, before the view's own initializers run.
 */
public abstract class BaseTimeView extends FrameLayout implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;

    public boolean injected;

    public BaseTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    protected void inject() {
        if (!isInEditMode() && !injected) {
            injected = true;
            ((PunchTimeViewInjector) generatedComponent()).injectPunchTimeView((PunchTimeView) this);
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
