/*
 * Builds the binding for a list screen with a toolbar, a search input, a recycler list, an
 * empty-list view, a shimmer placeholder and an expandable add button. Everything happens in
 * inflate. It inflates the layout, attaches it if asked, then looks up each required child in
 * turn. It returns a binding only if every child is found. Otherwise it throws, naming the first
 * missing id. There is no separate bind method, so an already inflated view can only be wrapped
 * through the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolio.view.customView.emptyListView.EmptyListView;
import com.solrolio.view.customView.floatingExpandableActionButton.FloatingExpandableActionButton;
import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ListScreenWithEmptyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FloatingExpandableActionButton addButton;
    @NonNull
    public final EmptyListView emptyListView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextInputEditText searchInput;
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;
    @NonNull
    public final DefaultToolbar toolBar;

    public ListScreenWithEmptyBinding(
            @NonNull ConstraintLayout root,
            @NonNull FloatingExpandableActionButton addButton,
            @NonNull EmptyListView emptyListView,
            @NonNull RecyclerView itemList,
            @NonNull TextInputEditText searchInput,
            @NonNull ShimmerFrameLayout loadingShimmer,
            @NonNull DefaultToolbar toolBar
    ) {
        this.root           = root;
        this.addButton      = addButton;
        this.emptyListView  = emptyListView;
        this.itemList       = itemList;
        this.searchInput    = searchInput;
        this.loadingShimmer = loadingShimmer;
        this.toolBar        = toolBar;
    }

    /**
     * If attachToParent is true, parent must be non-null, because the view is added to it
     * directly.
     */
    @NonNull
    public static ListScreenWithEmptyBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach set to false so parent only supplies layout parameters; the view is
        // added below only when requested.
        View root = inflater.inflate(2131558616, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each lookup records its id so a missing view can be reported by name.
        int id = 2131362169;
        FloatingExpandableActionButton addButton = (FloatingExpandableActionButton) ViewBindings.findChildViewById(root, 2131362169);
        // The checks nest in a fixed order: add button, empty view, list, search input, its input
        // layout, shimmer, toolbar. Any null falls through to the throw with id still set to that
        // view's id.
        if (addButton != null) {
            id = 2131362828;
            EmptyListView emptyListView = (EmptyListView) ViewBindings.findChildViewById(root, 2131362828);
            if (emptyListView != null) {
                id = 2131363713;
                RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(root, 2131363713);
                if (itemList != null) {
                    id = 2131363790;
                    TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(root, 2131363790);
                    if (searchInput != null) {
                        id = 2131363791;
                        // The input layout is checked only for presence and has no field here, yet
                        // its absence still makes inflate throw.
                        if ((TextInputLayout) ViewBindings.findChildViewById(root, 2131363791) != null) {
                            id = 2131363875;
                            ShimmerFrameLayout loadingShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, 2131363875);
                            if (loadingShimmer != null) {
                                id = 2131364067;
                                DefaultToolbar toolBar = (DefaultToolbar) ViewBindings.findChildViewById(root, 2131364067);
                                if (toolBar != null) {
                                    // root is cast to ConstraintLayout; a different root type
                                    // fails with ClassCastException after all lookups succeed.
                                    return new ListScreenWithEmptyBinding((ConstraintLayout) root, addButton,
                                            emptyListView, itemList, searchInput, loadingShimmer, toolBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null; the numeric id becomes its resource name for
        // the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the field set by the constructor, the same view inflate produced.
     */
    @NonNull @Override public final View getRoot() { return root; }
}
