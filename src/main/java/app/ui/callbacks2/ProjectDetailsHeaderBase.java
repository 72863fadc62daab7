package app.ui.callbacks2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.project.ProjectDetailsHeaderView;

/**
 * A subclass must be a ProjectDetailsHeaderView, or the cast before inject throws.
 */
public abstract class ProjectDetailsHeaderBase extends ConstraintLayout implements rh.b_2 {

   public oh.h_2 componentManager;

   public boolean injected;

   public ProjectDetailsHeaderBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection is skipped in layout editor previews.
    if (!isInEditMode()) {
       if (!injected) {
         injected = true;
        ((ProjectDetailsHeaderInjector) b()).inject((ProjectDetailsHeaderView) this);
       }
    }
  }

   @Override
   public final Object b() {

    // The manager is created on first call and reused afterwards.
    if (componentManager == null) {

       componentManager = new oh.h_2(this);
    }

    return componentManager.b();

  }
}
