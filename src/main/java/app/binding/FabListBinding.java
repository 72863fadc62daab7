/*
 * Stores references to a DefaultToolbar, a RecyclerView and a FloatingActionButton together with
 * one ConstraintLayout root, so callers reach them as fields. Each field is final and assigned
 * once in the constructor, and getRoot returns root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.viewbinding.ViewBinding;

public final class FabListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final DefaultToolbar toolbar;
    public FabListBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final FloatingActionButton fab,
            @NonNull final RecyclerView recycler,
            @NonNull final DefaultToolbar toolbar
    ) {
        this.root = root;
        this.fab = fab;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }



    @Override
    public @NonNull View getRoot() {
        return root;
    }

}
