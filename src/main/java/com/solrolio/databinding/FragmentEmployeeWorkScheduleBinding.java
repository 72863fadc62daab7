/*
 * Binds the fragment_employee_work_schedule layout into typed fields for a list, a header text, an
 * overlay view and a toolbar. inflate creates the tree and passes it to bind, which looks up the
 * four children by id. If any child is absent, bind fails with that id's name; otherwise it builds
 * the binding around the ConstraintLayout root. The only state is the final view references, so
 * each instance stays tied to the single tree it was built from.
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

/** Binding of fragment_employee_work_schedule.xml. */
public final class FragmentEmployeeWorkScheduleBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot, which returns the same object that
     * bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView restrictionHeaderTV;

    /**
     * Declared as plain View, so bind accepts any view class under this id without narrowing it to
     * a subtype.
     */
    @NonNull
    public final View restrictionOverlayView;

    @NonNull
    public final DefaultToolbar toolbar;

    /**
     * Private, so bind, which null-checks every reference first, is the only way to construct an
     * instance.
     */
    private FragmentEmployeeWorkScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialTextView restrictionHeaderTV,
            @NonNull View restrictionOverlayView,
            @NonNull DefaultToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.restrictionHeaderTV = restrictionHeaderTV;
        this.restrictionOverlayView = restrictionOverlayView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmployeeWorkScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and attachToParent false, which
        // gives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmployeeWorkScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater's own attach flag is fixed at false here; the root is attached only through
        // the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_employee_work_schedule, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException on this
            // line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmployeeWorkScheduleBinding bind(@NonNull View rootView) {
        int id;
        // Every miss breaks to the code after the block, with id still set to the view that
        // failed. For example, if recyclerView, restrictionHeaderTV and restrictionOverlayView are
        // found but toolbar is not, id holds R.id.toolbar when the message is built.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.restrictionHeaderTV;
            MaterialTextView restrictionHeaderTV = ViewBindings.findChildViewById(rootView, id);
            if (restrictionHeaderTV == null) {
                break missingId;
            }
            id = R.id.restrictionOverlayView;
            View restrictionOverlayView = ViewBindings.findChildViewById(rootView, id);
            if (restrictionOverlayView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentEmployeeWorkScheduleBinding((ConstraintLayout) rootView,
                    recyclerView,
                    restrictionHeaderTV,
                    restrictionOverlayView,
                    toolbar);
        }
        // Converts the id to its resource name so the message says which view is missing instead
        // of giving a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
