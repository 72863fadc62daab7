/*
 * Wraps a MaterialCardView root with four text views and one button. Every reference is handed in
 * by the caller and stays fixed for the object's lifetime because the fields are final.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class CardTextButtonBinding implements ViewBinding {
    @NonNull public final MaterialCardView card;
    @NonNull public final MaterialTextView text1;
    @NonNull public final MaterialTextView text2;
    @NonNull public final MaterialButton button;
    @NonNull public final MaterialTextView text3;
    @NonNull public final MaterialTextView text4;

    /**
     * The button sits between text2 and text3 in the parameter list. Swapping two MaterialTextView
     * arguments would still compile and silently mislabel them.
     */
    public CardTextButtonBinding(
            @NonNull MaterialCardView card,
            @NonNull MaterialTextView text1,
            @NonNull MaterialTextView text2,
            @NonNull MaterialButton button,
            @NonNull MaterialTextView text3,
            @NonNull MaterialTextView text4
    ) {
        this.card = card;
        this.text1 = text1;
        this.text2 = text2;
        this.button = button;
        this.text3 = text3;
        this.text4 = text4;
    }

    @NonNull @Override
    public View getRoot() {
        // Returns the card passed to the constructor unchanged.
        return card;
    }
}
