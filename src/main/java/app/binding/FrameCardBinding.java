/*
 * Holds a card root with a left and a right frame container and a divider view between them,
 * stored as given. Each frame is an empty host into which other views can be placed.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class FrameCardBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final View divider;

    public FrameCardBinding(
            @NonNull MaterialCardView card,
            @NonNull FrameLayout leftFrame,
            @NonNull FrameLayout rightFrame,
            @NonNull View divider
    ) {
        this.card       = card;
        this.leftFrame  = leftFrame;
        this.rightFrame = rightFrame;
        this.divider    = divider;
    }

    /**
     * The card is the root, so it is what callers attach.
     */
    @NonNull @Override public final View getRoot() { return card; }
}
