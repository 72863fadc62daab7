/*
 * Holds a project card: a MaterialCardView root with a thumbnail image and title and subtitle
 * texts.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ProjectCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * The thumbnail is the first parameter and the card the second, the reverse of the field
     * order; swapping those two fails to compile because their types differ, but the two text
     * views share a type and can be swapped silently.
     */
    public ProjectCardBinding(@NonNull AppCompatImageView thumbnail, @NonNull MaterialCardView card, @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
        this.card = card;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return card;
    }

}
