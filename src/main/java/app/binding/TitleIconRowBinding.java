/*
 * Holds a ConstraintLayout row with an icon and three text views: title, subtitle and value.
 * Callers build it from views already found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TitleIconRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView valueText;

    /**
     * subtitleText comes before titleText here, and all three texts share a type, so swapped
     * arguments compile but show text in the wrong view.
     */
    public TitleIconRowBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText,
            @NonNull AppCompatImageView iconView, @NonNull MaterialTextView valueText) {
        this.root = root;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
