/*
 * Holds an AppCompatImageView and a MaterialTextView together with their ConstraintLayout root;
 * getRoot returns root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding2 implements ViewBinding {

    @NonNull

    public final ConstraintLayout root;

    @NonNull

    public final AppCompatImageView icon;

    @NonNull

    public final MaterialTextView text;

    /**
     * The parameters are named imageView and textView but are stored in icon and text. The
     * argument order is root, image view, text view.
     */
    public IconTextBinding2(
            @NonNull final ConstraintLayout root,
            @NonNull final AppCompatImageView imageView,
            @NonNull final MaterialTextView textView
    ) {
        this.root = root;
        this.icon = imageView;
        this.text = textView;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }
}
