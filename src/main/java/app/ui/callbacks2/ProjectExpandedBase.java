package app.ui.callbacks2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solrolio.view.customView.project.ProjectExpandedView;

/**
 * Injection needs the subclass to be a ProjectExpandedView and the component to implement
 * ProjectExpandedInjector.
 */
public abstract class ProjectExpandedBase extends FrameLayout implements rh.b_2 {

   public oh.h_2 componentManager;

   public boolean injected;

   public ProjectExpandedBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Layout editor previews get no injection.
    if (!isInEditMode()) {
       if (!injected) {
         injected = true;
        ((ProjectExpandedInjector) b()).inject((ProjectExpandedView) this);
       }
    }
  }

   // This constructor does not inject.
   public ProjectExpandedBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

   @Override
   public final Object b() {

    // Created on first call, so b() still works on instances built by the three-argument
    // constructor.
    if (componentManager == null) {

       componentManager = new oh.h_2(this);
    }

    return componentManager.b();

  }
}
