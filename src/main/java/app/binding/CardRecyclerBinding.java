/*
 * Keeps fixed references to a card root, a RecyclerView, a LinearLayout and a title TextView. All
 * are set once through the constructor from views the caller has already found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

public final class CardRecyclerBinding implements ViewBinding {
    @NonNull public final MaterialCardView card;
    @NonNull public final RecyclerView recycler;
    @NonNull public final LinearLayout container;
    @NonNull public final TextView title;

    public CardRecyclerBinding(
            @NonNull MaterialCardView card,
            @NonNull RecyclerView recycler,
            @NonNull LinearLayout container,
            @NonNull TextView title
    ) {
        this.card = card;
        this.recycler = recycler;
        this.container = container;
        this.title = title;
    }

    @NonNull @Override
    public View getRoot() {
        // The card given to the constructor is what ViewBinding callers receive as the root.
        return card;
    }
}
