/*
 * Exposes a ChipGroup with a title and subtitle text under a ConstraintLayout root, and getRoot
 * returns that root for attaching or display. The binding only stores references; it adds no chips
 * and sets no text itself.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public final class ChipGroupBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ChipGroup chipGroup;

   @NonNull
   public final MaterialTextView subtitleText;

   @NonNull
   public final MaterialTextView titleText;

   /**
    * Title comes before subtitle here; both are MaterialTextView, so only position tells them
    * apart.
    */
   public ChipGroupBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup,
      @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText
   ) {
      this.rootView = rootView;
      this.chipGroup = chipGroup;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
