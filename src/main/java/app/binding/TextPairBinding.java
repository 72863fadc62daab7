/*
 * Inflates or binds a layout whose root is itself a TextView, and keeps a second reference found
 * by the secondText ID. inflate creates the root detached, attaches it when asked and calls bind;
 * bind throws naming the ID when no view with that ID is found at the root or among its children.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class TextPairBinding implements ViewBinding {
   @NonNull
   public final TextView rootView;

   @NonNull
   public final TextView secondText;

   public TextPairBinding(@NonNull TextView rootView, @NonNull TextView secondText) {
      this.rootView = rootView;
      this.secondText = secondText;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false defers attaching to the addView below; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.text_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root's own ID is compared first because findChildViewById searches only beneath
            // the root; on a match, secondText and rootView are the same view.
            id = R.id.secondText;
            // The root is the tag text itself.
            TextView secondText = rootView.getId() == id ? (TextView) rootView : ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            // The root must be a TextView, or this cast throws.
            return new TextPairBinding((TextView) rootView, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
