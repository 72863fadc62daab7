package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a layout that exposes only its ConstraintLayout root and no child views.
 */
public final class RootOnlyBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   public RootOnlyBinding(@NonNull ConstraintLayout rootView) {
      this.rootView = rootView;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
