/*
 * Wraps a MaterialCardView root with three text views and a radio button, all provided through the
 * constructor and fixed once set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class RadioCardBinding2 implements ViewBinding {
    @NonNull public final MaterialCardView card;
    @NonNull public final MaterialTextView title;
    @NonNull public final MaterialTextView subtitle;
    /**
     * The radio button's checked state lives in the view itself; this binding only holds the
     * reference.
     */
    @NonNull public final MaterialRadioButton radio;
    @NonNull public final MaterialTextView label;

    /**
     * title, subtitle and label share a type, so their argument order must match the fields.
     */
    public RadioCardBinding2(
            @NonNull MaterialCardView card,
            @NonNull MaterialTextView title,
            @NonNull MaterialTextView subtitle,
            @NonNull MaterialRadioButton radio,
            @NonNull MaterialTextView label
    ) {
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
        this.radio = radio;
        this.label = label;
    }

    @NonNull @Override
    public View getRoot() {
        return card;
    }
}
