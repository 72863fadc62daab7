/*
 * Keeps references to a panel's title, an action button, a divider and three more text views under
 * a ConstraintLayout root. The constructor stores each reference once and getRoot returns the
 * root; nothing is looked up here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class InfoPanelBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final MaterialButton actionButton;

   @NonNull
   public final View divider;

   @NonNull
   public final MaterialTextView firstText;

   @NonNull
   public final MaterialTextView secondText;

   @NonNull
   public final MaterialTextView thirdText;

   @NonNull
   public final MaterialTextView titleText;

   /**
    * titleText, firstText, secondText and thirdText are all MaterialTextView, so only argument
    * position decides which field each one fills; the divider comes second, ahead of the title.
    */
   public InfoPanelBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View divider,
      @NonNull MaterialTextView titleText,
      @NonNull MaterialButton actionButton,
      @NonNull MaterialTextView firstText,
      @NonNull MaterialTextView secondText,
      @NonNull MaterialTextView thirdText
   ) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.actionButton = actionButton;
      this.divider = divider;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
