package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class AvatarCardBinding implements ViewBinding {
    @NonNull public final MaterialCardView card1;
    @NonNull public final ShapeableImageView avatar;
    @NonNull public final MaterialTextView title;
    @NonNull public final MaterialTextView subtitle;
    @NonNull public final MaterialCardView card2;

    /**
     * card1 and card2 are both MaterialCardView, so a swapped call compiles; c() returns card1,
     * never card2.
     */
    public AvatarCardBinding(
            @NonNull MaterialCardView card1,
            @NonNull ShapeableImageView avatar,
            @NonNull MaterialTextView title,
            @NonNull MaterialTextView subtitle,
            @NonNull MaterialCardView card2
    ) {
        this.card1 = card1;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.card2 = card2;
    }

    @NonNull @Override
    public View c() {
        return card1;
    }
}
