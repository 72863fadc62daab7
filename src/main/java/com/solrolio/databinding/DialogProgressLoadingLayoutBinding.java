/*
 * Binding for dialog_progress_loading_layout that exposes only its ConstraintLayout root; no child
 * views are bound. inflate creates the layout and bind wraps the root after a null check.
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

/** Binding of dialog_progress_loading_layout.xml. */
public final class DialogProgressLoadingLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private; bind is the only caller.
     */
    private DialogProgressLoadingLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout root is returned; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_progress_loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProgressLoadingLayoutBinding bind(@NonNull View rootView) {
        // Checks for null at run time, as the annotation alone does not stop a null argument; the
        // message is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookups are needed, so the only failure left is a ClassCastException for a root
        // that is not a ConstraintLayout.
        return new DialogProgressLoadingLayoutBinding((ConstraintLayout) rootView);
    }
}
