/*
 * Holds a ConstraintLayout root and two AppCompatTextViews passed in through the constructor; it
 * performs no lookup of its own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatTextView text1;
    @NonNull public final AppCompatTextView text2;

    public ConstraintTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView text1,
            @NonNull AppCompatTextView text2
    ) {
        this.root = root;
        this.text1 = text1;
        this.text2 = text2;
    }

    @NonNull @Override
    public View getRoot() {
        // The root passed to the constructor is returned as is.
        return root;
    }
}
