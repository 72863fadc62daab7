/*
 * Holds a ConstraintLayout root with back and add image buttons and a RecyclerView, giving a
 * screen typed access to them; getRoot returns the root. Nothing is inflated or looked up here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton addButton;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * backButton and addButton share a type, so swapping their arguments compiles and reverses the
     * two fields.
     */
    public ImageButtonListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton backButton,
            @NonNull AppCompatImageButton addButton,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.addButton = addButton;
        this.recyclerView = recyclerView;
    }


    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
