package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding2 implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final MaterialTextView text;

    /**
     * Stores root, icon and text exactly as given; nothing here checks that icon or text belongs
     * to root.
     */
    public ImageTextBinding2(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView icon,
            @NonNull MaterialTextView text
    ) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    @NonNull @Override
    public View getRoot() {
        return root;
    }
}
