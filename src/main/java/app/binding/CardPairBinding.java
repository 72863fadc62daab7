package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds two cards, a back button and an icon under one ConstraintLayout root.
 */
public final class CardPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialCardView secondCard;

    /**
     * firstCard and secondCard share a type, so which card is which depends only on argument
     * order.
     */
    public CardPairBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageButton backButton,
            @NonNull MaterialCardView firstCard, @NonNull AppCompatImageView iconView,
            @NonNull MaterialCardView secondCard) {
        this.root = root;
        this.backButton = backButton;
        this.firstCard = firstCard;
        this.iconView = iconView;
        this.secondCard = secondCard;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
