/*
 * Holds a ConstraintLayout root, a title text and a nested EditFieldBinding for an included header
 * row, so the row's own views are reached through that binding. All three are set once in the
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class IncludeHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditFieldBinding headerRow;
    @NonNull
    public final MaterialTextView titleText;

    public IncludeHeaderBinding(@NonNull ConstraintLayout root, @NonNull EditFieldBinding headerRow, @NonNull MaterialTextView titleText) {
        this.root = root;
        this.headerRow = headerRow;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
