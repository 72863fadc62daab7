/*
 * Holds typed references to the views of the dialog_delete layout: a ConstraintLayout root with
 * two buttons, two text views and a divider. Callers get an instance from inflate, which builds
 * the layout and hands its root to bind, or from bind directly on a view inflated elsewhere. bind
 * looks up each child id in a fixed order and throws on the first one it cannot find, so a binding
 * returned by bind has every field non-null.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of dialog_delete.xml. */
public final class DialogDeleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancelBtn;

    @NonNull
    public final MaterialButton deleteBtn;

    @NonNull
    public final MaterialTextView dialogTitle;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView messageTV;

    /**
     * Stores the given views without checking them; the non-null guarantee comes from bind, not
     * from this constructor.
     */
    public DialogDeleteBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cancelBtn,
            @NonNull MaterialButton deleteBtn,
            @NonNull MaterialTextView dialogTitle,
            @NonNull View divider,
            @NonNull MaterialTextView messageTV) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.deleteBtn = deleteBtn;
        this.dialogTitle = dialogTitle;
        this.divider = divider;
        this.messageTV = messageTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's own root rather than parent,
        // while parent still supplies layout params for it. A true attachToParent needs a non-null
        // parent, or addView throws.
        View root = inflater.inflate(R.layout.dialog_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labeled block, leaving id set to the id that was
        // not found.
        missingId: {
            id = R.id.cancelBtn;
            MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }
            // Lookups stop at the first miss: if cancelBtn is found but deleteBtn is not, id stays
            // R.id.deleteBtn and the later ids are never checked.
            id = R.id.deleteBtn;
            MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }
            id = R.id.dialogTitle;
            MaterialTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.messageTV;
            MaterialTextView messageTV = ViewBindings.findChildViewById(rootView, id);
            if (messageTV == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new DialogDeleteBinding((ConstraintLayout) rootView,
                    cancelBtn,
                    deleteBtn,
                    dialogTitle,
                    divider,
                    messageTV);
        }
        // Reached only through a break; getResourceName turns the int id into a name of the form
        // package:id/deleteBtn for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
