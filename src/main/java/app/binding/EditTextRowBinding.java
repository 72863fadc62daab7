/*
 * Holds an input row in a ConstraintLayout: an icon, a label, a divider, a text input field and a
 * hint text. Callers construct it with views already found and read them through the public
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class EditTextRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextInputEditText inputEdit;

    @NonNull
    public final MaterialTextView hintText;


    /**
     * labelText and hintText are both MaterialTextView, so passing them in swapped positions
     * compiles but binds each to the other's view.
     */
    public EditTextRowBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView iconView, @NonNull MaterialTextView labelText,
            @NonNull View divider, @NonNull TextInputEditText inputEdit,
            @NonNull MaterialTextView hintText) {
        this.root = root;
        this.iconView = iconView;
        this.labelText = labelText;
        this.divider = divider;
        this.inputEdit = inputEdit;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
