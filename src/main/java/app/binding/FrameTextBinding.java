/*
 * Inflates or binds a FrameLayout that holds a single title text view. inflate creates the tree
 * detached, adds it to parent only when asked, then passes it to bind, which requires the
 * titleText child and throws an exception naming that resource when it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class FrameTextBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final MaterialTextView titleText;

   public FrameTextBinding(
      @NonNull FrameLayout rootView,
      @NonNull MaterialTextView titleText
   ) {
      this.rootView = rootView;
      this.titleText = titleText;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false stops the inflater from attaching, so the root is added once, by the addView
        // below, and only when attachToParent is true; parent must then be non-null.
        View root = inflater.inflate(R.layout.frame_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws.
            return new FrameTextBinding((FrameLayout) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
