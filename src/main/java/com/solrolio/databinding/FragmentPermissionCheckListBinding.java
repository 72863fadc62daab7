/*
 * Binds the permission checklist layout: a hint text view, a RecyclerView and a DefaultToolbar
 * under a ConstraintLayout root. inflate builds the view tree unattached, adds it to the parent
 * only on request, and delegates to bind. bind can also wrap an existing tree. It resolves the
 * children in a fixed order and throws a NullPointerException naming the first absent one, so a
 * returned binding has all three fields set.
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
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_permission_check_list.xml. */
public final class FragmentPermissionCheckListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The first child bind checks; if it is missing, recyclerView and toolbar are not searched
     * for.
     */
    @NonNull
    public final MaterialTextView hintTV;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as the app's DefaultToolbar; the lookup result is checked against that class when
     * assigned in bind.
     */
    @NonNull
    public final DefaultToolbar toolbar;

    private FragmentPermissionCheckListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView hintTV,
            @NonNull RecyclerView recyclerView,
            @NonNull DefaultToolbar toolbar) {
        this.rootView = rootView;
        this.hintTV = hintTV;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPermissionCheckListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPermissionCheckListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than the parent. The
        // later addView is where a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_permission_check_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPermissionCheckListBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the constructor; id then holds the id of the lookup
        // that returned null.
        missingId: {
            id = R.id.hintTV;
            MaterialTextView hintTV = ViewBindings.findChildViewById(rootView, id);
            if (hintTV == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentPermissionCheckListBinding((ConstraintLayout) rootView,
                    hintTV,
                    recyclerView,
                    toolbar);
        }
        // Example: with hintTV present and recyclerView absent, id is R.id.recyclerView, so that
        // resource name is reported and toolbar is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
