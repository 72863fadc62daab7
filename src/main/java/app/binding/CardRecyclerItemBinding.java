/*
 * Keeps references to a card, a title text view, a plain divider view and a recycler list; the
 * caller passes all four views in, the constructor only stores them, and getRoot gives back the
 * card for placing in a parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardRecyclerItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recycler;

    public CardRecyclerItemBinding(@NonNull MaterialCardView root, @NonNull MaterialTextView title,
                                   @NonNull View divider, @NonNull RecyclerView recycler) {
        this.root = root;
        this.title = title;
        this.divider = divider;
        this.recycler = recycler;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
