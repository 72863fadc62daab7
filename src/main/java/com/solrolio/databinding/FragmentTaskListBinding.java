/*
 * Provides typed references to the task-list layout's two buttons, its empty-state Layer, its
 * RecyclerView and its DefaultToolbar, all under a ConstraintLayout root. inflate creates and
 * optionally attaches the tree, then bind finds each child by id in a fixed order. If any child is
 * absent, bind throws with that id's resource name; otherwise it returns the holder.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solrolio.R;
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_task_list.xml. */
public final class FragmentTaskListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addTaskBTN;

    /**
     * A ConstraintLayout helper that groups the views it references. It is looked up like any
     * other child, so it must carry id emptyStateLayer in the layout.
     */
    @NonNull
    public final Layer emptyStateLayer;

    @NonNull
    public final MaterialButton plusBTN;

    @NonNull
    public final RecyclerView swipeRecyclerView;

    @NonNull
    public final DefaultToolbar toolbar;

    /**
     * Private and reached only from bind, which passes views it has already checked for null.
     */
    private FragmentTaskListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addTaskBTN,
            @NonNull Layer emptyStateLayer,
            @NonNull MaterialButton plusBTN,
            @NonNull RecyclerView swipeRecyclerView,
            @NonNull DefaultToolbar toolbar) {
        this.rootView = rootView;
        this.addTaskBTN = addTaskBTN;
        this.emptyStateLayer = emptyStateLayer;
        this.plusBTN = plusBTN;
        this.swipeRecyclerView = swipeRecyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the root is added with addView, so
        // parent cannot be null in that case.
        View root = inflater.inflate(R.layout.fragment_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskListBinding bind(@NonNull View rootView) {
        int id;
        // On the first lookup that returns null, control leaves this block with id unchanged.
        // Missing plusBTN, for example, yields a message naming plusBTN, and swipeRecyclerView and
        // toolbar are skipped.
        missingId: {
            id = R.id.addTaskBTN;
            MaterialButton addTaskBTN = ViewBindings.findChildViewById(rootView, id);
            if (addTaskBTN == null) {
                break missingId;
            }
            id = R.id.emptyStateLayer;
            Layer emptyStateLayer = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateLayer == null) {
                break missingId;
            }
            id = R.id.plusBTN;
            MaterialButton plusBTN = ViewBindings.findChildViewById(rootView, id);
            if (plusBTN == null) {
                break missingId;
            }
            id = R.id.swipeRecyclerView;
            RecyclerView swipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (swipeRecyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // findChildViewById casts its result to the declared type, so a view with this id that
            // is not a DefaultToolbar throws ClassCastException on this line, not the missing-view
            // error.
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Casting rootView requires the layout root to be a ConstraintLayout.
            return new FragmentTaskListBinding((ConstraintLayout) rootView,
                    addTaskBTN,
                    emptyStateLayer,
                    plusBTN,
                    swipeRecyclerView,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
