package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * A ConstraintLayout holding a title text and a subtitle text.
 */
public final class TitleSubtitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Both texts are MaterialTextView, so swapping them still compiles. Pass the title before the
     * subtitle.
     */
    public TitleSubtitleBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
