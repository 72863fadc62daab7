package app.binding;

import android.view.View;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binds one of two layouts: two cards, a back button and an icon under a ConstraintLayout root
 * (five-view constructor), or a MaterialCardView root holding only the first card (two-view
 * constructor), where backButton, iconView and secondCard are null.
 */
public final class CardPairBinding implements ViewBinding {
    @NonNull
    public final ViewGroup root;

    @Nullable
    public final AppCompatImageButton backButton;

    @NonNull
    public final MaterialCardView firstCard;

    @Nullable
    public final AppCompatImageView iconView;

    @Nullable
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

    /**
     * Both root and firstCard are MaterialCardView; the binding only stores them and performs no
     * lookup.
     */
    public CardPairBinding(@NonNull MaterialCardView root, @NonNull MaterialCardView firstCard) {
        this.root = root;
        this.backButton = null;
        this.firstCard = firstCard;
        this.iconView = null;
        this.secondCard = null;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
