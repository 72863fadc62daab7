/*
 * Wraps a view tree under a ConstraintLayout root that holds a constraint Layer, a RecyclerView, a
 * podium view, a shimmer container, a sorting selector and a tab layout. inflate builds the tree
 * from the layout resource, and bind resolves the six children by ID in field order. A missing
 * child stops bind with a NullPointerException naming the first absent ID. Otherwise all
 * references are stored once in public final fields.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solrolio.R;
import com.solrolio.view.customView.leaderboardSortingTypeSelector.LeaderboardSortingTypeSelector;
import com.solrolio.view.customView.leaderboardPodium.LeaderboardPodiumView;
import com.solrolio.view.customView.tabLayout.OptionalCallbackTabLayout;

/** Binding of fragment_crew_leaderbord.xml. */
public final class FragmentCrewLeaderbordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Layer is a ConstraintLayout helper that applies transforms and visibility to the views it
     * references, so changing contentLayer affects those views together without them being its
     * children.
     */
    @NonNull
    public final Layer contentLayer;

    /**
     * Only the list view is stored; adapter and layout manager setup are left to the caller.
     */
    @NonNull
    public final RecyclerView employeesRV;

    @NonNull
    public final LeaderboardPodiumView podium;

    /**
     * ShimmerFrameLayout comes from the Facebook Shimmer library; the binding only exposes it and
     * does not start or stop its animation.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final LeaderboardSortingTypeSelector sortingSelector;

    @NonNull
    public final OptionalCallbackTabLayout tabLayout;

    private FragmentCrewLeaderbordBinding(@NonNull ConstraintLayout rootView,
            @NonNull Layer contentLayer,
            @NonNull RecyclerView employeesRV,
            @NonNull LeaderboardPodiumView podium,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull LeaderboardSortingTypeSelector sortingSelector,
            @NonNull OptionalCallbackTabLayout tabLayout) {
        this.rootView = rootView;
        this.contentLayer = contentLayer;
        this.employeesRV = employeesRV;
        this.podium = podium;
        this.shimmerLayout = shimmerLayout;
        this.sortingSelector = sortingSelector;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCrewLeaderbordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so nothing is attached and no container layout params
        // apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCrewLeaderbordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; the addView below does that and requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_crew_leaderbord, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCrewLeaderbordBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block routes every failed lookup to the single throw after it, with id
        // recording which lookup failed.
        missingId: {
            id = R.id.contentLayer;
            // The first lookup. A view with this ID but another type fails with ClassCastException
            // through the generic result cast, not with the missing-ID error.
            Layer contentLayer = ViewBindings.findChildViewById(rootView, id);
            if (contentLayer == null) {
                break missingId;
            }
            id = R.id.employeesRV;
            RecyclerView employeesRV = ViewBindings.findChildViewById(rootView, id);
            if (employeesRV == null) {
                break missingId;
            }
            id = R.id.podium;
            LeaderboardPodiumView podium = ViewBindings.findChildViewById(rootView, id);
            if (podium == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.sortingSelector;
            // The two custom selector views are required like the platform ones; their absence
            // produces the same NullPointerException path.
            LeaderboardSortingTypeSelector sortingSelector = ViewBindings.findChildViewById(rootView, id);
            if (sortingSelector == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            OptionalCallbackTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Reached only after all six lookups find a view. The root must be a ConstraintLayout
            // or the cast throws.
            return new FragmentCrewLeaderbordBinding((ConstraintLayout) rootView,
                    contentLayer,
                    employeesRV,
                    podium,
                    shimmerLayout,
                    sortingSelector,
                    tabLayout);
        }
        // Example: if podium is absent, contentLayer and employeesRV are found, id holds the
        // podium ID when the block exits, and shimmerLayout, sortingSelector and tabLayout are
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
