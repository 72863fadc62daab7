/*
 * Inflates the option_form layout, confirms that its divider, text input, label and
 * OutlineButtonOptionToolbar are present, and stores them with the ConstraintLayout root. inflate
 * builds the tree and delegates to bind. bind finds each child by id and either constructs the
 * binding or throws with the resource name of the first id it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.toolbar.OutlineButtonOptionToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class OptionFormBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final View divider;
    /**
     * Filled from the constructor parameter named input, which bind finds under the id input; only
     * the field name differs.
     */
    @NonNull public final TextInputEditText inputET;
    @NonNull public final OutlineButtonOptionToolbar toolbar;
    @NonNull public final MaterialTextView label;

    public OptionFormBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final View divider,
            @NonNull final TextInputEditText input,
            @NonNull final OutlineButtonOptionToolbar toolbar,
            @NonNull final MaterialTextView label

    ) {
        this.root = root;
        this.divider = divider;
        this.inputET = input;
        this.toolbar = toolbar;
        this.label = label;
    }
    @Override @NonNull public View getRoot() { return root; }

    /**
     * Inflates with attachToRoot false and, when attachToParent is true, adds the view with
     * addView, which needs a non-null parent.
     */
    @NonNull
    public static OptionFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.option_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks children up in the order divider, input, label, toolbar, while the constructor takes
     * toolbar before label.
     */
    @NonNull
    public static OptionFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.input;
            TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            id = R.id.label;
            MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.toolbar;
            OutlineButtonOptionToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new OptionFormBinding((ConstraintLayout) rootView, divider, input, toolbar, label);
        }
        // getResourceName turns the stored id into a readable name for the message. That id is the
        // one set just before the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
