package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds a FrameLayout root around a single circular progress indicator.
 */
public final class ProgressFrameBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final CircularProgressIndicator progressIndicator;

   /**
    * There are only two arguments, each of a distinct type, so their order cannot be confused.
    */
   public ProgressFrameBinding(
      @NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator
   ) {
      this.rootView = rootView;
      this.progressIndicator = progressIndicator;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
