package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds an icon with a title and subtitle under a ConstraintLayout root.
 */
public final class IconTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * titleText and subtitleText share a type. A positional swap compiles but sets each text on
     * the other's view.
     */
    public IconTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView iconImage,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText
    ) {
        this.root         = root;
        this.iconImage    = iconImage;
        this.titleText    = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
