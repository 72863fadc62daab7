/*
 * Pairs an AppCompatImageView and an AppCompatTextView with their ConstraintLayout root. The
 * constructor stores them once in final fields, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconLabelBinding2 implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageView icon;

    /**
     * An AppCompatTextView, not the MaterialTextView that IconTextBinding2 uses for its text.
     */
    @NonNull public final AppCompatTextView label ;

    public IconLabelBinding2(
            @NonNull final ConstraintLayout root,
            @NonNull final AppCompatImageView icon,
            @NonNull final AppCompatTextView label
    ) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override @NonNull public View getRoot() { return root; }

}
