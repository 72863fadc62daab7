/*
 * Keeps a ConstraintLayout root and its thumbnail image view for direct access, and getRoot
 * returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PhotoOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * ivPhotoThumb is the only child field, so any other view in this layout must be found from
     * getRoot by id.
     */
    @NonNull
    public final AppCompatImageView ivPhotoThumb;

    public PhotoOverlayBinding(
            @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivPhotoThumb, @NonNull TextView tvPhotoCount,
            @NonNull AppCompatImageView viewOverlayTint, @NonNull AppCompatImageView imgDrag
    ) {
        this.rootView = rootView;
        this.ivPhotoThumb = ivPhotoThumb;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }


}
