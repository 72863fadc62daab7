/*
 * Holds a MaterialCardView root and two more MaterialCardView references, all set once through the
 * constructor. getRoot returns the root card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

public final class ThreeCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardView1;

    @NonNull
    public final MaterialCardView cardView2;

    /**
     * All three parameters share one type, so only their position tells the root apart from
     * cardView1 and cardView2.
     */
    public ThreeCardBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardView1,
            @NonNull MaterialCardView cardView2) {
        this.rootView = rootView;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
