package app.ui.callbacks2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.project.ProjectClockInOutActionView;

/**
 * A subclass must be a ProjectClockInOutActionView, or the cast before inject throws.
 */
public abstract class ProjectClockInOutActionBase extends ConstraintLayout implements rh.b_2 {

  public oh.h_2 componentManager;

  public boolean injected;

  public ProjectClockInOutActionBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Nothing is requested or injected in layout editor previews.
    if (!isInEditMode()) {
      if (!injected) {
        injected = true;
        ((ProjectClockInOutInjector) b()).inject(((ProjectClockInOutActionView) this));
      }
    }
  }

  @Override
  public final Object b() {
    // The manager is created lazily once and then reused.
    if (componentManager == null) {
      componentManager = new oh.h_2(this);
    }
    return componentManager.b();
  }
}
