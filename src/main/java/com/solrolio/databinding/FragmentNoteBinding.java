/*
 * Binds the note screen: a back button, two text labels and a text input, all below a
 * ConstraintLayout root. Callers either inflate the layout through the two inflate overloads or
 * pass an existing root to bind directly. In both cases bind is the single place where children
 * are resolved and the missing-view error is raised. The resulting fields are final and set once
 * in the private constructor.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_note.xml. */
public final class FragmentNoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton backBtn;

    @NonNull
    public final MaterialTextView hintText;

    @NonNull
    public final TextInputEditText inputEdit;

    @NonNull
    public final MaterialTextView labelText;

    private FragmentNoteBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backBtn,
            @NonNull MaterialTextView hintText,
            @NonNull TextInputEditText inputEdit,
            @NonNull MaterialTextView labelText) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.hintText = hintText;
        this.inputEdit = inputEdit;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a tree with no parent: the layout is inflated without parent layout
     * parameters and never attached.
     */
    @NonNull
    public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed unconditionally; attaching is handled by the explicit addView below, so
        // the returned root is the inflated layout itself, not the parent.
        View root = inflater.inflate(R.layout.fragment_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoteBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order backBtn, hintText, inputEdit, labelText. Because id is assigned
        // before each search, a break reports exactly the first child not found under rootView.
        missingId: {
            id = R.id.backBtn;
            MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.hintText;
            MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.inputEdit;
            // The declared type TextInputEditText must match the view found with this id; a
            // different view class fails with a ClassCastException, not with the missing-view
            // exception.
            TextInputEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }
            id = R.id.labelText;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Only reached when all four lookups returned non-null. rootView is cast to
            // ConstraintLayout here, so a tree with another root type fails with a
            // ClassCastException.
            return new FragmentNoteBinding((ConstraintLayout) rootView,
                    backBtn,
                    hintText,
                    inputEdit,
                    labelText);
        }
        // Resolves the failing id to its resource name for the message; the exception type is
        // NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
