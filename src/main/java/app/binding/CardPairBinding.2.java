package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Both root and firstCard are MaterialCardView; the binding only stores them and performs no
 * lookup.
 */
public final class CardPairBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView root;
@NonNull public final MaterialCardView firstCard;
    public CardPairBinding(@NonNull MaterialCardView root,
      @NonNull MaterialCardView firstCard) {
        this.root = root;
this.firstCard = firstCard;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
