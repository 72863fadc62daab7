package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a ConstraintLayout row with two image views and one text view.
 */
public final class ImageTextRowBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView iconView;

   @NonNull
   public final AppCompatImageView secondIconView;

   @NonNull
   public final MaterialTextView textView;

   /**
    * iconView and secondIconView share a type. Swapping them compiles but binds each field to the
    * other image.
    */
   public ImageTextRowBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView,
      @NonNull AppCompatImageView secondIconView,
      @NonNull MaterialTextView textView
   ) {
      this.rootView = rootView;
      this.iconView = iconView;
      this.secondIconView = secondIconView;
      this.textView = textView;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
