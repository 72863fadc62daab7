package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a FrameLayout root and the one title text view inside it.
 */
public final class FrameTextBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final MaterialTextView titleText;

   public FrameTextBinding(
      @NonNull FrameLayout rootView,
      @NonNull MaterialTextView titleText
   ) {
      this.rootView = rootView;
      this.titleText = titleText;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
