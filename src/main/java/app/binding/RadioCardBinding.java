package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Holds a selectable card with a radio button, an icon and two texts.
 */
public final class RadioCardBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final MaterialCardView innerCard;
    @NonNull
    public final MaterialRadioButton radioButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * root and innerCard are both MaterialCardView, so swapping them compiles but makes getRoot
     * return the inner card. The parameter order also differs from the field order.
     */
    public RadioCardBinding(
            @NonNull MaterialCardView root,
            @NonNull MaterialRadioButton radioButton,
            @NonNull MaterialCardView innerCard,
            @NonNull TextView titleText,
            @NonNull ImageView iconImage,
            @NonNull TextView subtitleText
    ) {
        this.root         = root;
        this.radioButton = radioButton;
        this.innerCard = innerCard;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
