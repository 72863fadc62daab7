/*
 * Holds a ConstraintLayout root with a RecyclerView and a DefaultToolbar, all set once through the
 * constructor without checks. getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.toolbar.DefaultToolbar;
import androidx.viewbinding.ViewBinding;

public final class ListToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final DefaultToolbar toolBar;

    /**
     * Arguments are stored unchanged. Nothing here verifies that rvList and toolBar sit inside
     * rootView.
     */
    public ListToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvList,
            @NonNull DefaultToolbar toolBar) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.toolBar = toolBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
