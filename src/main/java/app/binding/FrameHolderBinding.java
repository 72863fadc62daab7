/*
 * Keeps typed references to a layout with an action button, a divider, a frame container, an icon,
 * a title and a subtitle, plus an inner constraint layout. The constructor stores each given view
 * unchanged. getRoot returns the outer constraint layout, not innerLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FrameHolderBinding implements ViewBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ConstraintLayout root;
    /**
     * A second ConstraintLayout distinct from root; both are kept so callers can reach either
     * level.
     */
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final View dividerView;

    /**
     * Views are passed in a different order from the fields, so positional calls must follow this
     * parameter list.
     */
    public FrameHolderBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton actionButton,
            @NonNull View dividerView,
            @NonNull FrameLayout frameContainer,
            @NonNull AppCompatImageView iconImage,
            @NonNull ConstraintLayout innerLayout,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText
    ) {
        this.root           = root;
        this.actionButton   = actionButton;
        this.dividerView   = dividerView;
        this.frameContainer = frameContainer;
        this.iconImage      = iconImage;
        this.innerLayout    = innerLayout;
        this.titleText      = titleText;
        this.subtitleText   = subtitleText;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
