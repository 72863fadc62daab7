package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a card with an icon on each side of two texts.
 */
public final class IconCardBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final AppCompatImageView leadingIcon;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final AppCompatImageView trailingIcon;

    /**
     * leadingIcon and trailingIcon share a type, as do the two texts. Swapping within either pair
     * compiles and mirrors the row.
     */
    public IconCardBinding(
            @NonNull MaterialCardView card,
            @NonNull AppCompatImageView leadingIcon,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull AppCompatImageView trailingIcon
    ) {
        this.card         = card;
        this.leadingIcon = leadingIcon;
        this.titleText  = titleText;
        this.subtitleText    = subtitleText;
        this.trailingIcon  = trailingIcon;
    }

    @NonNull @Override public final View getRoot() { return card; }
}
