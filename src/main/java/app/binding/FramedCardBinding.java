/*
 * Holds a MaterialCardView root and three FrameLayouts named top, middle and bottom. The
 * constructor takes the card and then the frames in that order, and getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class FramedCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final FrameLayout topFrame;
    @NonNull
    public final FrameLayout middleFrame;
    @NonNull
    public final FrameLayout bottomFrame;

    public FramedCardBinding(@NonNull MaterialCardView card, @NonNull FrameLayout topFrame, @NonNull FrameLayout middleFrame, @NonNull FrameLayout bottomFrame) {
        this.card = card;
        this.topFrame = topFrame;
        this.middleFrame = middleFrame;
        this.bottomFrame = bottomFrame;
    }

    @NonNull
    @Override
    public View getRoot() {
        return card;
    }

}
