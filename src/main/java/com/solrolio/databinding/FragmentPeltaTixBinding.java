/*
 * Binds the layout with a create button, a RecyclerView and the app's DefaultToolbar under a
 * ConstraintLayout root. The inflate overloads inflate the layout unattached, optionally add it to
 * a parent, and pass it to bind. bind resolves the three children in order, button first and
 * toolbar last. It throws a NullPointerException naming the first one it cannot find, so a
 * returned binding never holds a null view.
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
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_pelta_tix.xml. */
public final class FragmentPeltaTixBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton createPeltaTixBtn;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Declared as DefaultToolbar, so the generic lookup in bind is checked against that class, and
     * a view of another type with this id throws ClassCastException there.
     */
    @NonNull
    public final DefaultToolbar toolbar;

    private FragmentPeltaTixBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton createPeltaTixBtn,
            @NonNull RecyclerView recyclerView, @NonNull DefaultToolbar toolbar) {
        this.rootView = rootView;
        this.createPeltaTixBtn = createPeltaTixBtn;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPeltaTixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPeltaTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root; parent, when given,
        // only shapes its layout params until the optional addView.
        View root = inflater.inflate(R.layout.fragment_pelta_tix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPeltaTixBinding bind(@NonNull View rootView) {
        int id;
        // The id variable tracks the current lookup. Any break leaves it naming the missing view
        // for the message below, and the return inside the block is reached only when nothing was
        // missing.
        missingId: {
            id = R.id.createPeltaTixBtn;
            MaterialButton createPeltaTixBtn = ViewBindings.findChildViewById(rootView, id);
            if (createPeltaTixBtn == null) {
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

            // The root cast is the last step that can fail, with ClassCastException if the
            // layout's top element is not a ConstraintLayout.
            return new FragmentPeltaTixBinding((ConstraintLayout) rootView, createPeltaTixBtn, recyclerView, toolbar);
        }
        // Example: if createPeltaTixBtn and recyclerView are found but toolbar is not, id equals
        // R.id.toolbar and that resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
