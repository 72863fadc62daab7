package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only two views: the ConstraintLayout root and shapeImageView.
 */
public final class AvatarImageBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView shapeImageView;

    public AvatarImageBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView shapeImageView,
            @NonNull MaterialTextView tvUsername,
            @NonNull AppCompatImageView ivCameraIcon,
            @NonNull AppCompatImageView ivHomeIcon) {
        this.rootView = rootView;
        this.shapeImageView = shapeImageView;
    }

    /**
     * Returns the ConstraintLayout root, not shapeImageView.
     */
    @NonNull
    @Override
    public View c() {
        return rootView;
    }
}
