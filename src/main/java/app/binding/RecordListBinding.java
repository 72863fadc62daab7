/*
 * Bundles a back button, an action button, a RecyclerView, a TextInputEditText and a nested
 * LinearContainerBinding under one ConstraintLayout root, each stored once by the constructor.
 * getRoot returns root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;

public final class RecordListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageButton backButton;
    @NonNull public final MaterialButton actionButton;
    @NonNull public final RecyclerView list;
    /**
     * Typed as a LinearContainerBinding rather than a view, so whatever it holds is reached
     * through that object, not directly from this class.
     */
    @NonNull public final LinearContainerBinding includedEmpty;
    @NonNull public final TextInputEditText input;

    /**
     * backButton comes before actionButton, and list comes before includedEmpty and input,
     * matching the field order above.
     */
    public RecordListBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final AppCompatImageButton backButton,
            @NonNull final MaterialButton actionButton,
            @NonNull final RecyclerView list,
            @NonNull final LinearContainerBinding includedEmpty,
            @NonNull final TextInputEditText input
    ) {
        this.root = root;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.list = list;
        this.includedEmpty = includedEmpty;
        this.input = input;
    }

    @Override @NonNull public View getRoot() { return root; }
}
