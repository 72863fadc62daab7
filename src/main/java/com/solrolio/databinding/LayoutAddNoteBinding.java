/*
 * Wraps an inflated layout_add_note tree and exposes its root and its single identified card view.
 * Inflate builds the tree, and bind finds the card, throwing an exception when it is missing.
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

import com.google.android.material.card.MaterialCardView;
import com.solrolio.R;

/** Binding of layout_add_note.xml. */
public final class LayoutAddNoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView noteCV;

    /**
     * Private, so instances come only from bind, which has already checked noteCV for null.
     */
    private LayoutAddNoteBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView noteCV) {
        this.rootView = rootView;
        this.noteCV = noteCV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A given parent only supplies layout params here, and attachment is done explicitly next;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_add_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddNoteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, any break here always reports noteCV as the missing id.
            id = R.id.noteCV;
            MaterialCardView noteCV = ViewBindings.findChildViewById(rootView, id);
            if (noteCV == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutAddNoteBinding((ConstraintLayout) rootView, noteCV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
