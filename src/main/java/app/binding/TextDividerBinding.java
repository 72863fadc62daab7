package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a title, label, value and footer text, with plain View dividers above and below, under a
 * ConstraintLayout root.
 */
public final class TextDividerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final View dividerBottom;

   @NonNull
   public final View dividerTop;

   @NonNull
   public final AppCompatTextView footerText;

   @NonNull
   public final AppCompatTextView labelText;

   @NonNull
   public final AppCompatTextView titleText;

   @NonNull
   public final AppCompatTextView valueText;

   // The last text view is accepted but not kept.
   public TextDividerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText,
      @NonNull View dividerTop,
      @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText,
      @NonNull View dividerBottom,
      @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView view
   ) {
      // Four kept text views share one type. Argument position alone maps title, label, value and
      // footer, and the dividers also share a type.
      this.rootView = rootView;
      this.titleText = titleText;
      this.labelText = labelText;
      this.dividerTop = dividerTop;
      this.dividerBottom = dividerBottom;
      this.valueText = valueText;
      this.footerText = footerText;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
