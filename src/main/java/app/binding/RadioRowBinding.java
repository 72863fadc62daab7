/*
 * Holds a constraint-layout row with a radio button, an icon, and title, subtitle and detail text
 * views. The constructor stores the given views, and getRoot returns the row.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class RadioRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialRadioButton radio;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView detail;

    /**
     * title, subtitle and detail share one type, so their argument positions decide which field
     * each fills.
     */
    public RadioRowBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView title,
                           @NonNull AppCompatImageView icon, @NonNull MaterialRadioButton radio,
                           @NonNull MaterialTextView subtitle, @NonNull MaterialTextView detail) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.radio = radio;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
