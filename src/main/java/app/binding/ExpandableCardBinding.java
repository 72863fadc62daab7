package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The card is the root. divider is a plain View, so any view type is accepted in that slot.
 */
public final class ExpandableCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView bodyText;
    @NonNull
    public final AppCompatImageView arrowIcon;

    /**
     * titleText and bodyText are adjacent and share a type. Swapping them compiles and shows each
     * text in the other's view.
     */
    public ExpandableCardBinding(@NonNull MaterialCardView card, @NonNull View divider, @NonNull MaterialTextView titleText, @NonNull MaterialTextView bodyText, @NonNull AppCompatImageView arrowIcon) {
        this.card = card;
        this.divider = divider;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.arrowIcon = arrowIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return card;
    }

}
