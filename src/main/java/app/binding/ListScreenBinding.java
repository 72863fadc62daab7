/*
 * Holds the views of a list screen with a toolbar, a title, a search input, a recycler list, an
 * empty-state text, an action button and a shimmer placeholder, all under a constraint root. The
 * constructor only stores them; getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class ListScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextInputEditText searchInput;
    @NonNull
    public final MaterialTextView emptyText;
    @NonNull
    public final MaterialButton actionButton;
    /**
     * ShimmerFrameLayout animates its children as a loading placeholder; callers start and stop
     * the effect and switch between it and the list.
     */
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;
    @NonNull
    public final DefaultToolbar toolbar;

    /**
     * Parameters follow the field order, so positional calls line up with the declarations.
     */
    public ListScreenBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView titleText,
            @NonNull RecyclerView itemList,
            @NonNull TextInputEditText searchInput,
            @NonNull MaterialTextView emptyText,
            @NonNull MaterialButton actionButton,
            @NonNull ShimmerFrameLayout loadingShimmer,
            @NonNull DefaultToolbar toolbar
    ) {
        this.root          = root;
        this.titleText     = titleText;
        this.itemList      = itemList;
        this.searchInput   = searchInput;
        this.emptyText     = emptyText;
        this.actionButton  = actionButton;
        this.loadingShimmer = loadingShimmer;
        this.toolbar        = toolbar;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
