/*
 * Holds a list screen's back button, menu button and RecyclerView under a constraint-layout root.
 * Only the constructor creates it, so the caller supplies the views. The two image buttons must be
 * passed back first, then menu: they share one type, so the compiler cannot catch a swap.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AppCompatImageButton menuButton;

    @NonNull
    public final RecyclerView recyclerView;

    public ListScreenBinding2(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageButton backButton,
            @NonNull AppCompatImageButton menuButton,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
