/*
 * Pairs a radio button with a label text under a ConstraintLayout root, giving typed access to
 * both; the constructor stores them once and getRoot returns the root. Nothing is inflated or
 * looked up here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class RadioTextRowBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final MaterialRadioButton radioButton;

   @NonNull
   public final MaterialTextView labelText;

   public RadioTextRowBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton radioButton,
      @NonNull MaterialTextView labelText
   ) {
      this.rootView = rootView;
      this.radioButton = radioButton;
      this.labelText = labelText;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
