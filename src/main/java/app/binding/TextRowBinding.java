/*
 * Binds a ConstraintLayout row with one MaterialTextView; bind finds the text by ID under the
 * root, or throws naming the missing ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class TextRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView textView;

    public TextRowBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static TextRowBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one exit for a failed lookup; with a single child, reaching the
        // throw means the textView ID was not found.
        missingId: {
            id = R.id.textView;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
            return new TextRowBinding((ConstraintLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
