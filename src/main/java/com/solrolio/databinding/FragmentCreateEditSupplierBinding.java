/*
 * Wraps a view tree whose only referenced view is its ConstraintLayout root, so bind does no child
 * lookups and cannot fail on a missing child. inflate builds the tree and bind wraps the root.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.R;

/** Binding of fragment_create_edit_supplier.xml. */
public final class FragmentCreateEditSupplierBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This constructor is public, so a binding can also be built straight from an existing
     * ConstraintLayout without going through bind.
     */
    public FragmentCreateEditSupplierBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateEditSupplierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateEditSupplierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_edit_supplier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateEditSupplierBinding bind(@NonNull View rootView) {
        // This is bind's only check: a null root raises NullPointerException with the message
        // rootView. A root that is not a ConstraintLayout fails at the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentCreateEditSupplierBinding((ConstraintLayout) rootView);
    }
}
