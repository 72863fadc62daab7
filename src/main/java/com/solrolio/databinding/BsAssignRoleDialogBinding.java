/*
 * Inflates bs_assign_role_dialog and wraps it in typed references. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up the role list and the title by id and
 * builds the binding from them, or throws a NullPointerException naming the first id it could not
 * find. Each reference is final and set once, so each inflated tree needs its own binding.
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

import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of bs_assign_role_dialog.xml. */
public final class BsAssignRoleDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same ConstraintLayout object that getRoot returns, since the constructor fills
     * both from one argument.
     */
    @NonNull
    public final ConstraintLayout rootConstraint;

    @NonNull
    public final RecyclerView roleRV;

    @NonNull
    public final MaterialTextView title;

    private BsAssignRoleDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView roleRV,
            @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.rootConstraint = rootView;
        this.roleRV = roleRV;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BsAssignRoleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BsAssignRoleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done separately because attaching inside the inflater would return the
        // parent rather than the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.bs_assign_role_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BsAssignRoleDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the block with id still holding the lookup that failed, so the code
        // below reports the first missing view. If roleRV is found but title is not, id equals
        // R.id.title and the message names title.
        missingId: {
            id = R.id.roleRV;
            RecyclerView roleRV = ViewBindings.findChildViewById(rootView, id);
            if (roleRV == null) {
                break missingId;
            }
            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            ConstraintLayout rootConstraint = (ConstraintLayout) rootView;
            return new BsAssignRoleDialogBinding((ConstraintLayout) rootView, roleRV, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
