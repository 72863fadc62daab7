/*
 * Holds a ConstraintLayout root with a RecyclerView, a NestedScrollView and a DefaultToolbar, all
 * set once through the constructor without lookups or checks. getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.toolbar.DefaultToolbar;
import androidx.viewbinding.ViewBinding;

public final class ScrollToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final NestedScrollView svInner;

    @NonNull
    public final DefaultToolbar toolBar;

    /**
     * Arguments are stored as passed, and nothing checks that they belong to rootView.
     */
    public ScrollToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvList,
            @NonNull NestedScrollView svInner,
            @NonNull DefaultToolbar toolBar) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.svInner = svInner;
        this.toolBar = toolBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
