/*
 * Holds a FrameLayout root together with a MaterialCardView and an image FrameLayout; getRoot
 * returns the outer container, not the card.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class PhotoCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final FrameLayout imageFrame;

    public PhotoCardBinding(@NonNull FrameLayout container, @NonNull MaterialCardView card, @NonNull ImageView view, @NonNull FrameLayout imageFrame) {
        this.container = container;
        this.card = card;
        this.imageFrame = imageFrame;
    }

    @NonNull
    @Override
    public View getRoot() {
        return container;
    }

}
