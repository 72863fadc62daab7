/*
 * Binds the note-list screen. It holds a toolbar, an info banner, a search field with a separate
 * click area, a shimmer placeholder, a swipe list, two buttons and an empty-state layer. inflate
 * creates the tree and delegates to bind, which resolves all nine children in field order. If any
 * child is missing, bind reports the first absent one by resource name; otherwise it builds a
 * holder whose fields never change. Custom views from the app are found and typed the same way as
 * library widgets.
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
import com.google.android.material.textfield.TextInputLayout;
import com.solrolio.R;
import com.solrolio.view.customView.headOffice.InfoBannerView;
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_note_list.xml. */
public final class FragmentNoteListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addNoteBTN;

    /**
     * A ConstraintLayout Layer helper; it is looked up by id like any other child, so it must
     * appear in the layout with that id.
     */
    @NonNull
    public final Layer emptyStateLayer;

    @NonNull
    public final InfoBannerView infoBannerView;

    @NonNull
    public final MaterialButton plusBTN;

    /**
     * Declared as plain View, so any view class carrying this id satisfies the lookup without a
     * type check beyond View.
     */
    @NonNull
    public final View searchClickArea;

    @NonNull
    public final TextInputLayout searchIL;

    /**
     * Typed to ShimmerFrameLayout from the Shimmer library; the view found under this id must be
     * that class or a subclass, or bind throws a ClassCastException.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RecyclerView swipeRecyclerView;

    @NonNull
    public final DefaultToolbar toolbar;

    /**
     * Private, so instances come only from bind, which guarantees every argument is non-null
     * before this runs.
     */
    private FragmentNoteListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addNoteBTN,
            @NonNull Layer emptyStateLayer,
            @NonNull InfoBannerView infoBannerView,
            @NonNull MaterialButton plusBTN,
            @NonNull View searchClickArea,
            @NonNull TextInputLayout searchIL,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull RecyclerView swipeRecyclerView,
            @NonNull DefaultToolbar toolbar) {
        this.rootView = rootView;
        this.addNoteBTN = addNoteBTN;
        this.emptyStateLayer = emptyStateLayer;
        this.infoBannerView = infoBannerView;
        this.plusBTN = plusBTN;
        this.searchClickArea = searchClickArea;
        this.searchIL = searchIL;
        this.shimmerLayout = shimmerLayout;
        this.swipeRecyclerView = swipeRecyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToRoot false and then added by hand when
        // attachToParent is true; a null parent is fine only when it is false, since addView on
        // null throws.
        View root = inflater.inflate(R.layout.fragment_note_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoteListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the nine searches, so when a break leaves the block, id
        // names the first missing child in the sequence from addNoteBTN to toolbar. Children later
        // in the sequence are not searched at all.
        missingId: {
            id = R.id.addNoteBTN;
            MaterialButton addNoteBTN = ViewBindings.findChildViewById(rootView, id);
            if (addNoteBTN == null) {
                break missingId;
            }
            id = R.id.emptyStateLayer;
            Layer emptyStateLayer = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateLayer == null) {
                break missingId;
            }
            id = R.id.infoBannerView;
            InfoBannerView infoBannerView = ViewBindings.findChildViewById(rootView, id);
            if (infoBannerView == null) {
                break missingId;
            }
            id = R.id.plusBTN;
            MaterialButton plusBTN = ViewBindings.findChildViewById(rootView, id);
            if (plusBTN == null) {
                break missingId;
            }
            id = R.id.searchClickArea;
            // findChildViewById returns null when no view with this id exists under rootView,
            // which is the only case that takes the break.
            View searchClickArea = ViewBindings.findChildViewById(rootView, id);
            if (searchClickArea == null) {
                break missingId;
            }
            id = R.id.searchIL;
            TextInputLayout searchIL = ViewBindings.findChildViewById(rootView, id);
            if (searchIL == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.swipeRecyclerView;
            RecyclerView swipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (swipeRecyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast. All nine children are passed in
            // constructor order, which must match the parameter list since several share a type,
            // such as the two MaterialButtons.
            return new FragmentNoteListBinding((ConstraintLayout) rootView,
                    addNoteBTN,
                    emptyStateLayer,
                    infoBannerView,
                    plusBTN,
                    searchClickArea,
                    searchIL,
                    shimmerLayout,
                    swipeRecyclerView,
                    toolbar);
        }
        // Converts the remembered id to its resource name and throws; getResourceName itself
        // throws if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
