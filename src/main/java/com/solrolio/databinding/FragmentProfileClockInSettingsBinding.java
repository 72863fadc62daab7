/*
 * Binds the profile clock-in settings layout and exposes its RecyclerView, NestedScrollView and
 * DefaultToolbar as final fields. inflate builds the tree from
 * R.layout.fragment_profile_clock_in_settings and hands the root to bind. bind resolves the three
 * children in a fixed order and constructs the binding only when every one is present. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolio.R;
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_profile_clock_in_settings.xml. */
public final class FragmentProfileClockInSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final DefaultToolbar toolbar;

    private FragmentProfileClockInSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView scrollView,
            @NonNull DefaultToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileClockInSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileClockInSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the root itself, because attaching would make inflate return
        // the parent. parent is used only for layout params, and the addView below places the
        // root. attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_profile_clock_in_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileClockInSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that the error after this block reports the view
        // that failed. Example: with recyclerView and scrollView present but toolbar absent, id is
        // R.id.toolbar when the break runs.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // The assignment casts the found view to DefaultToolbar, so a view with this id but
            // another type fails with ClassCastException rather than with the missing-view error.
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other root type throws here, after
            // all children have been found.
            return new FragmentProfileClockInSettingsBinding((ConstraintLayout) rootView,
                    recyclerView,
                    scrollView,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
