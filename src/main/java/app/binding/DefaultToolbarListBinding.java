/*
 * Pairs a RecyclerView with a DefaultToolbar under one ConstraintLayout root. The constructor
 * stores the three views, and getRoot returns the root for attaching.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.toolbar.DefaultToolbar;
import androidx.viewbinding.ViewBinding;

public final class DefaultToolbarListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DefaultToolbar toolbar;

    /**
     * All three references are final, so a fresh inflation needs a new binding rather than
     * reassignment.
     */
    public DefaultToolbarListBinding(
            @NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull DefaultToolbar toolbar
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
