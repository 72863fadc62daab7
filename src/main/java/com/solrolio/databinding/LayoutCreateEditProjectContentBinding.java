/*
 * Wraps an inflated layout_create_edit_project_content tree and exposes its two buttons. The
 * inflate overloads create the views and route them through bind. Bind finds actionBtn and then
 * deleteBtn under the root, and throws a NullPointerException naming the first one absent. Bind
 * can also be called directly on any view inflated from that layout.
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
import com.solrolio.R;

/** Binding of layout_create_edit_project_content.xml. */
public final class LayoutCreateEditProjectContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionBtn;

    @NonNull
    public final MaterialButton deleteBtn;

    /**
     * Parameter order must match the argument order used in bind; both buttons share one type, so
     * a swap would still compile and put each button in the wrong field.
     */
    private LayoutCreateEditProjectContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionBtn,
            @NonNull MaterialButton deleteBtn) {
        this.rootView = rootView;
        this.actionBtn = actionBtn;
        this.deleteBtn = deleteBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCreateEditProjectContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCreateEditProjectContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root that bind expects; a
        // given parent only lends layout params.
        View root = inflater.inflate(R.layout.layout_create_edit_project_content, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent, or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCreateEditProjectContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so the error path names the id that failed; if
            // actionBtn is missing, deleteBtn is never searched.
            id = R.id.actionBtn;
            MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
            if (actionBtn == null) {
                break missingId;
            }
            id = R.id.deleteBtn;
            MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            return new LayoutCreateEditProjectContentBinding((ConstraintLayout) rootView,
                    actionBtn,
                    deleteBtn);
        }
        // Turns the numeric id into its package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
