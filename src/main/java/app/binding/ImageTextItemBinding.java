package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Only root and image are kept. Note that root is the fourth parameter, after the three image
 * views.
 */
public final class ImageTextItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull

    public final AppCompatImageView image;

    // Only the root and one image are kept; the other views are not stored.
    public ImageTextItemBinding(
            @NonNull final AppCompatImageView imageA,
            @NonNull final AppCompatImageView imageB,
            @NonNull final AppCompatImageView image,
            @NonNull final ConstraintLayout root,
            @NonNull final MaterialTextView textA
    ) {
        this.root = root;
        // Of the three image parameters, only the third is stored. Reordering imageA, imageB and
        // image at a call site changes which view this field holds.
        this.image = image;

    }
    @Override @NonNull public View getRoot() { return root; }
}
