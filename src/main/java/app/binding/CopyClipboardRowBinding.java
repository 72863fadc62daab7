package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.copyToClipboard.CopyToClipboardButton;
import com.google.android.material.button.MaterialButton;

/**
 * Holds a horizontal row with a copy-to-clipboard button and a separate action button.
 */
public final class CopyClipboardRowBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final MaterialButton actionButton;

   @NonNull
   public final CopyToClipboardButton copyButton;

   /**
    * The copy button comes before the action button. They have different types, so a swapped call
    * does not compile.
    */
   public CopyClipboardRowBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull CopyToClipboardButton copyButton,
      @NonNull MaterialButton actionButton
   ) {
      this.rootView = rootView;
      this.copyButton = copyButton;
      this.actionButton = actionButton;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
