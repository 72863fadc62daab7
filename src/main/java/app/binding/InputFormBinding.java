/*
 * Holds a constraint-layout form with a text input, its surrounding input layout, and a swipe-menu
 * list, each stored as given. getRoot exposes the root for display.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.swipeRecycler.SwipeMenuRecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    /**
     * The edit field inside nameLayout; text is read from here, while hints and errors belong to
     * the layout.
     */
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final SwipeMenuRecyclerView itemList;

    public InputFormBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextInputEditText nameInput,
            @NonNull TextInputLayout nameLayout,
            @NonNull SwipeMenuRecyclerView itemList
    ) {
        this.root      = root;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.itemList  = itemList;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
