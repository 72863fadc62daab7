package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * An icon, a badge frame and a label. root and badgeFrame are both FrameLayout, so swapping those
 * two arguments compiles. getRoot returns the outer frame.
 */
public final class IconBadgeItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final FrameLayout badgeFrame;

    @NonNull
    public final MaterialTextView labelText;

    public IconBadgeItemBinding(
            @NonNull FrameLayout root,
            @NonNull AppCompatImageView iconImage,
            @NonNull FrameLayout badgeFrame,
            @NonNull MaterialTextView labelText
    ) {
        this.root = root;
        this.iconImage = iconImage;
        this.badgeFrame = badgeFrame;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
