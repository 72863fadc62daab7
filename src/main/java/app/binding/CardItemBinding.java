package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root card and the divider are fields. The icon, badge and text arguments are not kept,
 * so look them up from the root when needed.
 */
public final class CardItemBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final View divider;

    public CardItemBinding(
            @NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull View divider,
            @NonNull AppCompatImageView badgeImage,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText
    ) {
        this.rootView = rootView;
        this.divider = divider;
    }

    /**
     * Returns the root card.
     */
    @Override
    @NonNull
    public final View c() {
        return rootView;
    }
}
