/*
 * Holds typed references to a ConstraintLayout-rooted layout's divider, two buttons and two text
 * views, so callers reach them without lookups. Every field is final and set once by the
 * constructor, and getRoot hands back the root container.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActionButtonsBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final View divider;

   @NonNull
   public final MaterialButton primaryButton;

   @NonNull
   public final MaterialButton secondaryButton;

   @NonNull
   public final MaterialTextView subtitleText;

   @NonNull
   public final MaterialTextView titleText;

   /**
    * The divider comes before the root here, unlike the field order; the two buttons share a type,
    * as do the two texts, so swapping either pair compiles silently.
    */
   public ActionButtonsBinding(
      @NonNull View divider,
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton,
      @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText
   ) {
      this.rootView = rootView;
      this.primaryButton = primaryButton;
      this.titleText = titleText;
      this.divider = divider;
      this.subtitleText = subtitleText;
      this.secondaryButton = secondaryButton;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
