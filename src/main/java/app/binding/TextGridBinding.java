package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a grid of label/value text views with two plain View dividers under a ConstraintLayout
 * root.
 */
public final class TextGridBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppCompatTextView labelOne;

   @NonNull
   public final AppCompatTextView labelTwo;

   @NonNull
   public final AppCompatTextView valueOne;

   @NonNull
   public final AppCompatTextView valueThree;

   @NonNull
   public final AppCompatTextView valueTwo;

   /**
    * The dividers are plain Views, passed between the label/value pairs in the argument list.
    */
   @NonNull
   public final View dividerOne;

   @NonNull
   public final View dividerTwo;

   // The last text view is accepted but not kept.
   public TextGridBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView valueOne,
      @NonNull View dividerOne,
      @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView valueTwo,
      @NonNull View dividerTwo,
      @NonNull AppCompatTextView valueThree,
      @NonNull AppCompatTextView view
   ) {
      // Five kept text views share one type, so the argument position alone ties each one to its
      // field.
      this.rootView = rootView;
      this.labelOne = labelOne;
      this.valueOne = valueOne;
      this.labelTwo = labelTwo;
      this.valueTwo = valueTwo;
      this.valueThree = valueThree;
      this.dividerOne = dividerOne;
      this.dividerTwo = dividerTwo;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
