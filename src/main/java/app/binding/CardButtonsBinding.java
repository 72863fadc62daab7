/*
 * Groups a MaterialCardView root with two buttons, a RecyclerView and a text input. All of them
 * are supplied by the caller through the constructor, so the view tree must already exist when the
 * binding is built.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;

public final class CardButtonsBinding implements ViewBinding {
    @NonNull public final MaterialCardView card;
    @NonNull public final MaterialButton button1;
    @NonNull public final MaterialButton button2;
    @NonNull public final RecyclerView recycler;
    @NonNull public final TextInputEditText input;

    /**
     * Assigns each argument to its matching final field; none is checked for null despite the
     * annotations.
     */
    public CardButtonsBinding(
            @NonNull MaterialCardView card,
            @NonNull MaterialButton button1,
            @NonNull MaterialButton button2,
            @NonNull RecyclerView recycler,
            @NonNull TextInputEditText input
    ) {
        this.card = card;
        this.button1 = button1;
        this.button2 = button2;
        this.recycler = recycler;
        this.input = input;
    }

    @NonNull @Override
    public View getRoot() {
        // Returns card, making it the top of this binding's tree.
        return card;
    }
}
