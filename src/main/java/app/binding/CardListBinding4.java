/*
 * Holds a MaterialCardView root and its RecyclerView, both set once through the constructor with
 * no lookup or checks. getRoot returns the card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding4 implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final RecyclerView rvList;

    public CardListBinding4(@NonNull MaterialCardView rootView,
            @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
