/*
 * Holds a constraint-layout root containing a custom toolbar, a title text view and a recycler
 * list. With no inflate or bind method, every view is passed in through the constructor and stored
 * as given; getRoot returns the root for placing in a parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarListBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final DefaultToolbar toolbar;

    public ToolbarListBinding2(@NonNull ConstraintLayout root, @NonNull MaterialTextView titleText,
                               @NonNull RecyclerView recycler, @NonNull DefaultToolbar toolbar) {
        this.root = root;
        this.titleText = titleText;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
