/*
 * Binds the fragment_evsa_ria layout to typed view fields. Both inflate methods build the view
 * tree from that layout and pass its root to bind. bind looks up six child views by ID and hands
 * them, with the root, to the private constructor. A binding exists only when every lookup
 * succeeded, so none of its fields is null; otherwise bind throws a NullPointerException that
 * names the missing ID. The caller reaches the tree through getRoot.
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
import com.solrolio.view.customView.floatingExpandableActionButton.FloatingExpandableActionButton;
import com.solrolio.view.customView.punch.EvsaRiaToolbar;

/** Binding of fragment_evsa_ria.xml. */
public final class FragmentEvsaRiaBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot, typed as the ConstraintLayout that
     * bind casts it to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingExpandableActionButton addTimeBtn;

    @NonNull
    public final ConstraintLayout emptyViewLayout;

    @NonNull
    public final Layer mainContentLayer;

    @NonNull
    public final RecyclerView punchRV;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final EvsaRiaToolbar toolbar;

    private FragmentEvsaRiaBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingExpandableActionButton addTimeBtn,
            @NonNull ConstraintLayout emptyViewLayout,
            @NonNull Layer mainContentLayer,
            @NonNull RecyclerView punchRV,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull EvsaRiaToolbar toolbar) {
        this.rootView = rootView;
        this.addTimeBtn = addTimeBtn;
        this.emptyViewLayout = emptyViewLayout;
        this.mainContentLayer = mainContentLayer;
        this.punchRV = punchRV;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvsaRiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvsaRiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, because with true the inflater would return
        // the parent instead of the inflated root. The parent is still passed so it can supply
        // layout parameters for the root.
        View root = inflater.inflate(R.layout.fragment_evsa_ria, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvsaRiaBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. id still holds
        // the ID just tried, so the message names the first missing view in lookup order.
        missingId: {
            id = R.id.addTimeBtn;
            FloatingExpandableActionButton addTimeBtn = ViewBindings.findChildViewById(rootView, id);
            if (addTimeBtn == null) {
                break missingId;
            }
            id = R.id.emptyViewLayout;
            ConstraintLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewLayout == null) {
                break missingId;
            }
            id = R.id.mainContentLayer;
            Layer mainContentLayer = ViewBindings.findChildViewById(rootView, id);
            if (mainContentLayer == null) {
                break missingId;
            }
            id = R.id.punchRV;
            RecyclerView punchRV = ViewBindings.findChildViewById(rootView, id);
            if (punchRV == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            EvsaRiaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new FragmentEvsaRiaBinding((ConstraintLayout) rootView,
                    addTimeBtn,
                    emptyViewLayout,
                    mainContentLayer,
                    punchRV,
                    shimmerLayout,
                    toolbar);
        }
        // Example: if punchRV is absent, the break happens right after id was set to R.id.punchRV,
        // so that ID's resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
