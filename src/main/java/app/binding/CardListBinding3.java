/*
 * Groups a card root with the button and recycler list placed in it, and getRoot returns the card;
 * with no lookup method here, a caller must supply already found views through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardListBinding3 implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final RecyclerView recycler;

    public CardListBinding3(@NonNull MaterialCardView root, @NonNull MaterialButton button,
                            @NonNull RecyclerView recycler) {
        this.root = root;
        this.button = button;
        this.recycler = recycler;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
