/*
 * Gives typed access to the dialog_select_time_zone layout: a search text field and its layout, a
 * confirm button, a shimmer placeholder and a time zone RecyclerView. inflate builds the tree and
 * hands its root to bind. bind resolves all five children by id. The binding exists only when
 * every lookup succeeds; otherwise a NullPointerException names the first id missing. Callers
 * reach the views through the public final fields and the root through getRoot.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrolio.R;

/** Binding of dialog_select_time_zone.xml. */
public final class DialogSelectTimeZoneBinding implements ViewBinding {
    /**
     * Root of the dialog layout, cast to ConstraintLayout in bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * searchET and searchLayout are looked up separately by id, so each must carry its own id in
     * the layout even when one sits inside the other.
     */
    @NonNull
    public final TextInputEditText searchET;

    @NonNull
    public final TextInputLayout searchLayout;

    @NonNull
    public final MaterialButton setTimeZoneBTN;

    /**
     * ShimmerFrameLayout comes from the Facebook shimmer library. The binding only holds the
     * reference and does not start or stop it.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RecyclerView timeZoneRV;

    private DialogSelectTimeZoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText searchET,
            @NonNull TextInputLayout searchLayout,
            @NonNull MaterialButton setTimeZoneBTN,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull RecyclerView timeZoneRV) {
        this.rootView = rootView;
        this.searchET = searchET;
        this.searchLayout = searchLayout;
        this.setTimeZoneBTN = setTimeZoneBTN;
        this.shimmerLayout = shimmerLayout;
        this.timeZoneRV = timeZoneRV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectTimeZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, so root is the layout's top view. Attaching, if
        // requested, is done with addView below.
        View root = inflater.inflate(R.layout.dialog_select_time_zone, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectTimeZoneBinding bind(@NonNull View rootView) {
        int id;
        // Order of checks: searchET, searchLayout, setTimeZoneBTN, shimmerLayout, timeZoneRV. A
        // layout missing several of these reports only the first in this order.
        missingId: {
            id = R.id.searchET;
            // If the view under this id is not a TextInputEditText, the typed assignment throws
            // ClassCastException rather than reaching the missing-view path.
            TextInputEditText searchET = ViewBindings.findChildViewById(rootView, id);
            if (searchET == null) {
                break missingId;
            }
            id = R.id.searchLayout;
            TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.setTimeZoneBTN;
            MaterialButton setTimeZoneBTN = ViewBindings.findChildViewById(rootView, id);
            if (setTimeZoneBTN == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.timeZoneRV;
            RecyclerView timeZoneRV = ViewBindings.findChildViewById(rootView, id);
            if (timeZoneRV == null) {
                break missingId;
            }

            // All five lookups have succeeded by this point. The constructor receives them in the
            // same order as its parameters.
            return new DialogSelectTimeZoneBinding((ConstraintLayout) rootView,
                    searchET,
                    searchLayout,
                    setTimeZoneBTN,
                    shimmerLayout,
                    timeZoneRV);
        }
        // id still holds the lookup that returned null, and its resource name is built into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
