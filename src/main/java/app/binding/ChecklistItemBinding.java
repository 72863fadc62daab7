/*
 * Inflates or binds a checklist row whose ConstraintLayout root holds a check box and a label.
 * inflate builds the view from R.layout.checklist_item and hands it to bind. bind looks up each
 * child by ID and, before any binding object is created, fails with the missing ID's resource
 * name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class ChecklistItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialCheckBox checkBox;
    @NonNull
    public final MaterialTextView labelText;

    public ChecklistItemBinding(@NonNull ConstraintLayout root, @NonNull MaterialCheckBox checkBox, @NonNull MaterialTextView labelText) {
        this.root = root;
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ChecklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the row itself rather than
        // parent, which bind needs for its ConstraintLayout cast; when attachToParent is true the
        // row is added by hand, and parent must then be non-null.
        View root = inflater.inflate(R.layout.checklist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChecklistItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path below while id
        // still holds the ID that was not found.
        missingId: {
            id = R.id.checkBox;
            MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.labelText;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ChecklistItemBinding((ConstraintLayout) rootView, checkBox, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
