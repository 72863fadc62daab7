/*
 * Keeps a RecyclerView and a DefaultToolbar together with their ConstraintLayout root as final
 * fields, set once by the constructor, with getRoot returning root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.toolbar.DefaultToolbar;
import androidx.viewbinding.ViewBinding;

public final class ToolbarListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A plain RecyclerView, whereas ActionListBinding uses a SwipeMenuRecyclerView for its list.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final DefaultToolbar toolbar;

    public ToolbarListBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final RecyclerView list,
            @NonNull final DefaultToolbar toolbar

    ) {
        this.root = root;
        this.list = list;
        this.toolbar = toolbar;
    }



    @Override
    public @NonNull View getRoot() {
        return root;
    }
}
