/*
 * Binds the fragment_enter_note layout: two buttons, a note edit text and two text views, all
 * found by id under a ConstraintLayout root. inflate and bind either return a complete binding or
 * throw. bind resolves the five children in field order and stops at the first missing one,
 * reporting its resource name. The instance only holds these references and adds no behaviour of
 * its own.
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

/** Binding of fragment_enter_note.xml. */
public final class FragmentEnterNoteBinding implements ViewBinding {
    /**
     * Returned by getRoot. All fields are final, so a binding always refers to the tree it was
     * created from.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addBtn;

    @NonNull
    public final MaterialButton backBtn;

    @NonNull
    public final TextInputEditText notesET;

    @NonNull
    public final MaterialTextView selectedDateTV;

    @NonNull
    public final MaterialTextView userNameTV;

    /**
     * Reached only from bind, after every child has been found, so none of these arguments is
     * null.
     */
    private FragmentEnterNoteBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addBtn,
            @NonNull MaterialButton backBtn,
            @NonNull TextInputEditText notesET,
            @NonNull MaterialTextView selectedDateTV,
            @NonNull MaterialTextView userNameTV) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.backBtn = backBtn;
        this.notesET = notesET;
        this.selectedDateTV = selectedDateTV;
        this.userNameTV = userNameTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent only for layout parameters; the root stays detached unless the
        // branch below adds it.
        View root = inflater.inflate(R.layout.fragment_enter_note, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterNoteBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as an early exit, where each failed lookup breaks out with id already
        // set. Example: if addBtn and backBtn resolve but notesET does not, the lookups for
        // selectedDateTV and userNameTV never run and the message names notesET.
        missingId: {
            id = R.id.addBtn;
            MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }
            id = R.id.backBtn;
            MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.notesET;
            TextInputEditText notesET = ViewBindings.findChildViewById(rootView, id);
            if (notesET == null) {
                break missingId;
            }
            id = R.id.selectedDateTV;
            MaterialTextView selectedDateTV = ViewBindings.findChildViewById(rootView, id);
            if (selectedDateTV == null) {
                break missingId;
            }
            id = R.id.userNameTV;
            MaterialTextView userNameTV = ViewBindings.findChildViewById(rootView, id);
            if (userNameTV == null) {
                break missingId;
            }

            // Requires the layout's root to be a ConstraintLayout; otherwise ClassCastException is
            // thrown here even though all children were found.
            return new FragmentEnterNoteBinding((ConstraintLayout) rootView,
                    addBtn,
                    backBtn,
                    notesET,
                    selectedDateTV,
                    userNameTV);
        }
        // Builds the name from the root view's own Resources, so the message shows the id's
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
