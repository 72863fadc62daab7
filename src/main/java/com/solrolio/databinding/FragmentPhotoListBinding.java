/*
 * Binds the photo list layout under a ConstraintLayout root. The root holds an actions container,
 * five buttons, an empty-state Layer, a RecyclerView, a selection-count text view, a shimmer
 * container and the app's PhotoListToolbar. Both inflate overloads inflate the layout unattached,
 * attach it only when asked, and hand it to bind, which also accepts an existing tree. bind
 * resolves eleven children in a fixed order and stops at the first null with a
 * NullPointerException naming it. The constructor then stores them together with the root, which
 * is reachable both through getRoot and through rootLayer.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.photo.PhotoListToolbar;

/** Binding of fragment_photo_list.xml. */
public final class FragmentPhotoListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same ConstraintLayout object that getRoot returns; the constructor sets it
     * from rootView, not from a separate lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayer;

    /**
     * A ConstraintLayout child found by R.id.actionsLayout; it is the first lookup, so its absence
     * masks any later missing view.
     */
    @NonNull
    public final ConstraintLayout actionsLayout;

    @NonNull
    public final MaterialButton addPhotoBTN;

    @NonNull
    public final MaterialButton deleteBTN;

    @NonNull
    public final MaterialButton downloadBTN;

    /**
     * A ConstraintLayout Layer helper, which is still a View, so bind finds it by id like the
     * other children.
     */
    @NonNull
    public final Layer emptyStateLayer;

    @NonNull
    public final RecyclerView photosRecyclerView;

    @NonNull
    public final MaterialTextView photosSelectedTV;

    @NonNull
    public final MaterialButton plusBTN;

    @NonNull
    public final MaterialButton shareBTN;

    /**
     * The Facebook Shimmer container, looked up by R.id.shimmerLayout as the tenth of the eleven
     * checks.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Typed as the app's PhotoListToolbar; a view with this id of another class fails at the
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final PhotoListToolbar toolbar;

    /**
     * Takes eleven child views plus the root; rootLayer has no parameter of its own.
     */
    private FragmentPhotoListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout actionsLayout,
            @NonNull MaterialButton addPhotoBTN,
            @NonNull MaterialButton deleteBTN,
            @NonNull MaterialButton downloadBTN,
            @NonNull Layer emptyStateLayer,
            @NonNull RecyclerView photosRecyclerView,
            @NonNull MaterialTextView photosSelectedTV,
            @NonNull MaterialButton plusBTN,
            @NonNull MaterialButton shareBTN,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull PhotoListToolbar toolbar) {
        this.rootView = rootView;
        // Both root fields end up pointing at one object, so changes made through rootLayer are
        // visible through getRoot.
        this.rootLayer = rootView;
        this.actionsLayout = actionsLayout;
        this.addPhotoBTN = addPhotoBTN;
        this.deleteBTN = deleteBTN;
        this.downloadBTN = downloadBTN;
        this.emptyStateLayer = emptyStateLayer;
        this.photosRecyclerView = photosRecyclerView;
        this.photosSelectedTV = photosSelectedTV;
        this.plusBTN = plusBTN;
        this.shareBTN = shareBTN;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot false makes inflate return this layout's root instead of the
        // parent. Attachment is done by addView only when requested, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_photo_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoListBinding bind(@NonNull View rootView) {
        int id;
        // Each of the eleven checks may break out of this block; id is reassigned before every
        // lookup, so after a break it holds the one that failed.
        missingId: {
            id = R.id.actionsLayout;
            ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }
            id = R.id.addPhotoBTN;
            MaterialButton addPhotoBTN = ViewBindings.findChildViewById(rootView, id);
            if (addPhotoBTN == null) {
                break missingId;
            }
            id = R.id.deleteBTN;
            MaterialButton deleteBTN = ViewBindings.findChildViewById(rootView, id);
            if (deleteBTN == null) {
                break missingId;
            }
            id = R.id.downloadBTN;
            MaterialButton downloadBTN = ViewBindings.findChildViewById(rootView, id);
            if (downloadBTN == null) {
                break missingId;
            }
            id = R.id.emptyStateLayer;
            Layer emptyStateLayer = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateLayer == null) {
                break missingId;
            }
            id = R.id.photosRecyclerView;
            RecyclerView photosRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (photosRecyclerView == null) {
                break missingId;
            }
            id = R.id.photosSelectedTV;
            MaterialTextView photosSelectedTV = ViewBindings.findChildViewById(rootView, id);
            if (photosSelectedTV == null) {
                break missingId;
            }
            id = R.id.plusBTN;
            MaterialButton plusBTN = ViewBindings.findChildViewById(rootView, id);
            if (plusBTN == null) {
                break missingId;
            }
            id = R.id.shareBTN;
            MaterialButton shareBTN = ViewBindings.findChildViewById(rootView, id);
            if (shareBTN == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // The last lookup; reaching the code after it means every child was found.
            PhotoListToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            ConstraintLayout rootLayer = (ConstraintLayout) rootView;
            // The root is cast here and passed as the first argument. A root that is not a
            // ConstraintLayout throws ClassCastException even though every child lookup succeeded.
            return new FragmentPhotoListBinding((ConstraintLayout) rootView,
                    actionsLayout,
                    addPhotoBTN,
                    deleteBTN,
                    downloadBTN,
                    emptyStateLayer,
                    photosRecyclerView,
                    photosSelectedTV,
                    plusBTN,
                    shareBTN,
                    shimmerLayout,
                    toolbar);
        }
        // Example: if the first six views resolve but photosSelectedTV is missing, id is
        // R.id.photosSelectedTV, and plusBTN, shareBTN, shimmerLayout and toolbar are never
        // searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
