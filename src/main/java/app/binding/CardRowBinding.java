package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * A LinearLayout holding three cards and three texts, in first, second and third order.
 */
public final class CardRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final MaterialTextView secondText;

    @NonNull
    public final MaterialCardView thirdCard;

    @NonNull
    public final MaterialTextView thirdText;

    /**
     * Arguments alternate card, then text, for each place. Cards or texts swapped between places
     * still compile.
     */
    public CardRowBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialCardView firstCard,
            @NonNull MaterialTextView firstText,
            @NonNull MaterialCardView secondCard,
            @NonNull MaterialTextView secondText,
            @NonNull MaterialCardView thirdCard,
            @NonNull MaterialTextView thirdText
    ) {
        this.root = root;
        this.firstCard = firstCard;
        this.firstText = firstText;
        this.secondCard = secondCard;
        this.secondText = secondText;
        this.thirdCard = thirdCard;
        this.thirdText = thirdText;
    }

    /**
     * Returns the LinearLayout, not any of the cards.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
