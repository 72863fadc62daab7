/*
 * Holds a ConstraintLayout row with its CheckBox and label text. It has no inflate or bind, so
 * callers must construct it from views they have already found, and getRoot returns the row.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class CheckBoxRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final MaterialTextView labelText;

    public CheckBoxRowBinding(@NonNull ConstraintLayout root,
            @NonNull CheckBox checkBox,
            @NonNull MaterialTextView labelText) {
        this.root = root;
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
