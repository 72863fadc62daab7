/*
 * Keeps typed references to a list screen: toolbar, search input, recycler list, an empty-state
 * text and an action button under a constraint root. The constructor stores the views unchanged,
 * and getRoot returns the root for display.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class ListFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton actionButton;
    /**
     * RecyclerView shows nothing until callers give it an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextInputEditText searchInput;
    /**
     * A separate text view, so callers can show it when the list has no items.
     */
    @NonNull
    public final MaterialTextView emptyText;
    @NonNull
    public final DefaultToolbar toolbar;

    public ListFormBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton actionButton,
            @NonNull RecyclerView itemList,
            @NonNull TextInputEditText searchInput,
            @NonNull MaterialTextView emptyText,
            @NonNull DefaultToolbar toolbar
    ) {
        this.root         = root;
        this.actionButton = actionButton;
        this.itemList     = itemList;
        this.searchInput  = searchInput;
        this.emptyText    = emptyText;
        this.toolbar   = toolbar;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
