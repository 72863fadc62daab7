/*
 * Keeps a MaterialCardView together with a MaterialButton, so callers reach the button through a
 * field, and the card itself serves as the binding's root view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardButtonBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final MaterialButton actionButton;

    public CardButtonBinding(@NonNull MaterialCardView card, @NonNull MaterialButton actionButton) {
        this.card = card;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return card;
    }

}
