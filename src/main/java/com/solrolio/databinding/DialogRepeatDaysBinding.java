/*
 * Gives typed access to the dialog_repeat_days layout: a confirm button and a RecyclerView.
 * inflate builds the layout and passes its root to bind. bind resolves both children by id and
 * either returns a binding or throws a NullPointerException naming the missing id.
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

import com.google.android.material.button.MaterialButton;
import com.solrolio.R;

/** Binding of dialog_repeat_days.xml. */
public final class DialogRepeatDaysBinding implements ViewBinding {
    /**
     * Root view returned by getRoot. It must be a ConstraintLayout, since bind casts to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final RecyclerView recyclerView;

    private DialogRepeatDaysBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton confirmButton,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRepeatDaysBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRepeatDaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so root is always the layout's own top view. Attaching,
        // when asked for, happens separately.
        View root = inflater.inflate(R.layout.dialog_repeat_days, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRepeatDaysBinding bind(@NonNull View rootView) {
        int id;
        // confirmButton is looked up before recyclerView. If both are absent, only confirmButton
        // is reported.
        missingId: {
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Only reached when both lookups returned non-null views. The cast to ConstraintLayout
            // happens here, after the lookups.
            return new DialogRepeatDaysBinding((ConstraintLayout) rootView, confirmButton, recyclerView);
        }
        // id is the one that failed, so for example a missing list gives a message ending
        // ":id/recyclerView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
