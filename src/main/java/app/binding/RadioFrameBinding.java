package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Holds a FrameLayout root wrapping a single Material radio button.
 */
public final class RadioFrameBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final MaterialRadioButton radioButton;

   public RadioFrameBinding(
      @NonNull FrameLayout rootView,
      @NonNull MaterialRadioButton radioButton
   ) {
      this.rootView = rootView;
      this.radioButton = radioButton;
   }


   @Override
   @NonNull
   public final View getRoot() {
      // Returns the frame, so padding or clicks on the frame are separate from the radio button.
      return rootView;
   }

}
