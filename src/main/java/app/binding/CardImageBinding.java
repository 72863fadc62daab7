package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * The root is itself a MaterialCardView, so card styling applied to root affects the whole layout.
 */
public final class CardImageBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final View divider;


    // The card is passed in but not kept.
    public CardImageBinding(@NonNull MaterialCardView root,
            @NonNull AppCompatImageView iconView, @NonNull View divider,
            @NonNull MaterialCardView card) {
        this.root = root;
        this.iconView = iconView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
