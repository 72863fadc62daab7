/*
 * Keeps direct, typed references to the views of a screen: a DefaultToolbar, a
 * SwipeMenuRecyclerView, a FloatingExpandableActionButton and a MaterialButton, held next to two
 * ConstraintLayouts. Callers reach each view through a field instead of looking it up by id. The
 * constructor stores each view it is given unchanged, and getRoot returns root as the view to
 * attach to a window or parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.floatingExpandableActionButton.FloatingExpandableActionButton;
import com.solrolio.view.customView.swipeRecycler.SwipeMenuRecyclerView;
import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class ActionListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    /**
     * A second ConstraintLayout kept apart from root; only root is returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FloatingExpandableActionButton fab;

    @NonNull
    public final SwipeMenuRecyclerView list;

    @NonNull
    public final DefaultToolbar toolbar;

    public ActionListBinding(

            @NonNull final ConstraintLayout root,
            @NonNull final MaterialButton button,
            @NonNull final ConstraintLayout container,
            @NonNull final FloatingExpandableActionButton fab,
            @NonNull final SwipeMenuRecyclerView list,
            @NonNull final DefaultToolbar toolbar
    ) {
        this.root = root;
        this.button = button;
        this.container = container;
        this.fab = fab;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }
}
