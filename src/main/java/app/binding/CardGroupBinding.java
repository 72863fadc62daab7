package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Only the root is reachable from this binding. Code needing the cards has to look them up through
 * the root.
 */
public final class CardGroupBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    // The three cards are passed in but not kept.
    public CardGroupBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull MaterialCardView firstCard,
            @NonNull MaterialCardView secondCard,
            @NonNull MaterialCardView thirdCard
    ) {
        // The card arguments are accepted but discarded.
        this.root = root;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
