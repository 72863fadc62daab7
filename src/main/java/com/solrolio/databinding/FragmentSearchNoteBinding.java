/*
 * Holds the views of the note search layout: a root ConstraintLayout, a text field, its enclosing
 * input layout and a list. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up each required child by ID and builds the instance only when all of them are
 * present. Otherwise it throws with the name of the first ID it could not find.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrolio.R;

/** Binding of fragment_search_note.xml. */
public final class FragmentSearchNoteBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view to attach or display, and the public fields below are
     * its descendants.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText searchET;

    @NonNull
    public final TextInputLayout searchIL;

    @NonNull
    public final RecyclerView swipeRecyclerView;

    private FragmentSearchNoteBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText searchET,
            @NonNull TextInputLayout searchIL,
            @NonNull RecyclerView swipeRecyclerView) {
        this.rootView = rootView;
        this.searchET = searchET;
        this.searchIL = searchIL;
        this.swipeRecyclerView = swipeRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply layout params,
        // while the add happens on the next lines. The parent must not be null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_search_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchNoteBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw while id still holds
        // the ID that failed. If searchET exists but searchIL does not, id is R.id.searchIL and
        // the message names that resource.
        missingId: {
            id = R.id.searchET;
            TextInputEditText searchET = ViewBindings.findChildViewById(rootView, id);
            if (searchET == null) {
                break missingId;
            }
            id = R.id.searchIL;
            TextInputLayout searchIL = ViewBindings.findChildViewById(rootView, id);
            if (searchIL == null) {
                break missingId;
            }
            id = R.id.swipeRecyclerView;
            RecyclerView swipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (swipeRecyclerView == null) {
                break missingId;
            }

            // The cast requires the given root view to be a ConstraintLayout. Any other root type
            // throws ClassCastException here.
            return new FragmentSearchNoteBinding((ConstraintLayout) rootView,
                    searchET,
                    searchIL,
                    swipeRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
