/*
 * Wraps a card that contains one action button, storing both views as given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardButtonBinding2 implements ViewBinding {

    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final MaterialButton actionButton;

    public CardButtonBinding2(
            @NonNull MaterialCardView card,
            @NonNull MaterialButton actionButton
    ) {
        this.card         = card;
        this.actionButton = actionButton;
    }

    /**
     * The card itself is the root, so no separate container field exists.
     */
    @NonNull @Override public final View getRoot() { return card; }
}
