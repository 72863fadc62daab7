/*
 * Holds references for a detail layout: an image inside a frame container, a label and a value
 * text, an info LinearLayout, an inner content ConstraintLayout, a save button, a separator and a
 * footer text. The constructor sets each final field once from its argument and getRoot returns
 * the outer ConstraintLayout; no lookup or check happens in this class.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DetailCardBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * A second ConstraintLayout, distinct from rootView; getRoot never returns this one.
    */
   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final FrameLayout imageContainer;

   @NonNull
   public final AppCompatImageView imageView;

   @NonNull
   public final MaterialTextView labelText;

   @NonNull
   public final LinearLayout infoLayout;

   @NonNull
   public final MaterialButton saveButton;

   @NonNull
   public final View separatorView;

   @NonNull
   public final MaterialTextView valueText;

   @NonNull
   public final MaterialTextView footerText;

   /**
    * labelText, valueText and footerText share a type, as do rootView and contentLayout, so
    * argument position alone decides which field each one lands in.
    */
   public DetailCardBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton saveButton,
      @NonNull View separatorView,
      @NonNull FrameLayout imageContainer,
      @NonNull AppCompatImageView imageView,
      @NonNull MaterialTextView labelText,
      @NonNull LinearLayout infoLayout,
      @NonNull MaterialTextView valueText,
      @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialTextView footerText
   ) {
      this.rootView = rootView;
      this.saveButton = saveButton;
      this.separatorView = separatorView;
      this.imageContainer = imageContainer;
      this.imageView = imageView;
      this.labelText = labelText;
      this.infoLayout = infoLayout;
      this.valueText = valueText;
      this.contentLayout = contentLayout;
      this.footerText = footerText;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
