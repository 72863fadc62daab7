/*
 * Keeps typed references to a layout of five cards, a Lottie animation view, caption and footer
 * texts, and a constraint Group, all under a constraint root. The constructor stores each view as
 * given, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class LottieCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialCardView firstCard;
    @NonNull
    public final MaterialCardView secondCard;
    @NonNull
    public final MaterialTextView captionText;
    /**
     * LottieAnimationView plays a vector animation once callers give it a source and start it.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final MaterialTextView footerText;
    @NonNull
    public final MaterialCardView thirdCard;
    @NonNull
    public final MaterialCardView fourthCard;
    @NonNull
    public final MaterialCardView fifthCard;
    /**
     * Changing this Group's visibility changes that of every view it references together.
     */
    @NonNull
    public final Group contentGroup;

    /**
     * The parameter order mixes cards with the animation, caption and group, so positional callers
     * must follow this list rather than the fields.
     */
    public LottieCardBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialCardView firstCard,
            @NonNull LottieAnimationView animationView,
            @NonNull MaterialCardView secondCard,
            @NonNull MaterialTextView captionText,
            @NonNull Group contentGroup,
            @NonNull MaterialCardView thirdCard,
            @NonNull MaterialCardView fourthCard,
            @NonNull MaterialCardView fifthCard,
            @NonNull MaterialTextView footerText
    ) {
        this.root           = root;
        this.firstCard  = firstCard;
        this.animationView   = animationView;
        this.secondCard = secondCard;
        this.captionText  = captionText;
        this.contentGroup      = contentGroup;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.footerText = footerText;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
