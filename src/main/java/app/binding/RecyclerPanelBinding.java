/*
 * Holds a ConstraintLayout root with an image, an AppCompatToggleButton and a RecyclerView, each
 * set once through the constructor as a public final field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatToggleButton toggleButton;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * No parameter's type can stand in for another's, so arguments given out of order fail to
     * compile.
     */
    public RecyclerPanelBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView iconView, @NonNull AppCompatToggleButton toggleButton, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.iconView = iconView;
        this.toggleButton = toggleButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
