/*
 * Holds a constraint-layout root with a text input and its TextInputLayout, add and clear buttons,
 * two linear panels, a recycler list, a shimmer layout and a swipe-to-refresh layout. The
 * constructor only stores these views, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton addButton;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final MaterialButton clearButton;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final TextInputLayout searchLayout;

    /**
     * A ShimmerFrameLayout from the Facebook Shimmer library, which can animate a shimmer effect
     * over its child views.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;

    /**
     * A SwipeRefreshLayout, which reports a pull-down gesture to a refresh listener and can show a
     * spinning indicator.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * addButton and clearButton share a type, as do leftPanel and rightPanel, and searchInput is
     * separate from searchLayout; swapping either same-typed pair compiles and exchanges their
     * fields.
     */
    public SearchListBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton addButton,
                             @NonNull RecyclerView recycler, @NonNull MaterialButton clearButton,
                             @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
                             @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchLayout,
                             @NonNull ShimmerFrameLayout shimmer, @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.addButton = addButton;
        this.recycler = recycler;
        this.clearButton = clearButton;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.shimmer = shimmer;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
