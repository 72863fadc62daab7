/*
 * Inflates a row layout and checks that its image view and text view both exist before wrapping
 * the text view with the ConstraintLayout root. Lookups run in a fixed order inside a labelled
 * block, so the first missing view ends the search and its resource name goes into the thrown
 * exception. The three-argument inflate builds through the two-argument one, then optionally
 * attaches the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import androidx.annotation.Nullable;

public final class ContentRowBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final MaterialTextView textView;

   public ContentRowBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textView
   ) {
      this.rootView = rootView;
      this.textView = textView;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static ContentRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
      // Passing false keeps the inflater from attaching the root; a non-null parent still supplies
      // layout parameters.
      View rootView = inflater.inflate(2131558687, parent, false);

      int id;
      missingId: {
         // The image view must be present but is not kept.
         id = 2131362217;
         AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
         if (imageView == null) {
            break missingId;
         }

         id = 2131362218;
         MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
         if (textView == null) {
            break missingId;
         }

         return new ContentRowBinding((ConstraintLayout) rootView, textView);
      }
      // id still holds the last ID tried, so the message names the view that was missing; for
      // example, a missing text view reports the second ID, not the first.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

    @NonNull
    public static ContentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        ContentRowBinding binding = inflate(inflater, parent);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(binding.rootView);
        }
        return binding;
    }
}
