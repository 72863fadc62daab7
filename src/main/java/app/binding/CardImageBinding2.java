/*
 * Holds typed references to a MaterialCardView, an icon and a text view under a ConstraintLayout
 * root, filled in only through the constructor. getRoot returns that root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class CardImageBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView tvText;

    /**
     * Each argument is stored as given, with no lookup or runtime null check, so callers must pass
     * views that actually belong to rootView.
     */
    public CardImageBinding2(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardView,
            @NonNull AppCompatImageView icon,
            @NonNull MaterialTextView tvText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.icon = icon;
        this.tvText = tvText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
