/*
 * Holds references to a list screen: a ConstraintLayout root with an EvsaRiaToolbar, a
 * FloatingExpandableActionButton, a LinearLayoutCompat, a FrameLayout, a SwipeMenuRecyclerView and
 * a ShimmerFrameLayout. All seven views come in through the constructor as public final fields, so
 * the binding never changes which views it points at.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.floatingExpandableActionButton.FloatingExpandableActionButton;
import com.solrolio.view.customView.punch.EvsaRiaToolbar;
import com.solrolio.view.customView.swipeRecycler.SwipeMenuRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class EvsaRiaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FloatingExpandableActionButton addButton;
    @NonNull
    public final LinearLayoutCompat listLayout;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final SwipeMenuRecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final EvsaRiaToolbar toolbar;

    /**
     * Arguments must be given in the same order as the fields, and the root passed first is the
     * view getRoot hands out.
     */
    public EvsaRiaBinding(@NonNull ConstraintLayout root, @NonNull FloatingExpandableActionButton addButton, @NonNull LinearLayoutCompat listLayout, @NonNull FrameLayout frame, @NonNull SwipeMenuRecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull EvsaRiaToolbar toolbar) {
        this.root = root;
        this.addButton = addButton;
        this.listLayout = listLayout;
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
