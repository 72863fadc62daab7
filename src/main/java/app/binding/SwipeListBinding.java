/*
 * Holds the views of a searchable swipe-menu list inside one ConstraintLayout. These are a search
 * input with its layout, a filter bar, a shimmer placeholder, an empty-list view and a
 * SwipeMenuRecyclerView. Only the constructor fills the fields, so the caller must provide every
 * view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.emptyListView.EmptyListView;
import com.solrolio.view.customView.swipeRecycler.SwipeMenuRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a ConstraintLayout, and the list area is split between the shimmer placeholder, the
 * empty-list view and the recycler. Which of them shows is left to the code that holds this
 * binding.
 */
public final class SwipeListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EmptyListView emptyList;

    @NonNull
    public final LinearLayoutCompat filterBar;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final TextInputLayout searchLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final SwipeMenuRecyclerView recyclerView;

    /**
     * searchInput and searchLayout are the text field and its container. They should come from the
     * same pair in the view tree so that hints and errors show beside the right field.
     */
    public SwipeListBinding(
            @NonNull ConstraintLayout root,
            @NonNull EmptyListView emptyList,
            @NonNull LinearLayoutCompat filterBar,
            @NonNull TextInputEditText searchInput,
            @NonNull TextInputLayout searchLayout,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull SwipeMenuRecyclerView recyclerView
    ) {
        this.root = root;
        this.emptyList = emptyList;
        this.filterBar = filterBar;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the ConstraintLayout given as the first constructor argument.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
