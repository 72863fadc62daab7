package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Final, non-null references to an avatar layout, set once in the constructor.
 */
public final class AvatarImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView avatar;

    public AvatarImageBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
                              @NonNull ShapeableImageView avatar, @NonNull TextView label,
                              @NonNull AppCompatImageView badge) {
        this.root = root;
        this.avatar = avatar;
    }

    /**
     * Returns the ConstraintLayout root, the same instance on every call.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
