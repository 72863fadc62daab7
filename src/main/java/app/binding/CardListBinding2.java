/*
 * Holds typed references to a MaterialCardView, a LinearLayout and a RecyclerView, and uses the
 * card itself as the root returned by getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding2 implements ViewBinding {

    @NonNull

    public final MaterialCardView card;
    @NonNull

    public final LinearLayout container;
    @NonNull

    public final RecyclerView list;
    public CardListBinding2(
            @NonNull final MaterialCardView card,
            @NonNull final LinearLayout container,
            @NonNull final RecyclerView list
    ) {
        this.card = card;
        this.container = container;
        this.list = list;
    }

    /**
     * The card, not container, is returned as the root, so attaching it attaches the whole card.
     */
    @Override
    public @NonNull View getRoot() {
        return card;
    }
}
