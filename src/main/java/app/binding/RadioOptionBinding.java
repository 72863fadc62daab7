/*
 * Holds references to a MaterialRadioButton, four MaterialTextViews and two AppCompatImageViews
 * under a ConstraintLayout root. The constructor assigns each view once to a final field, and
 * getRoot returns root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class RadioOptionBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final MaterialRadioButton radio;

    @NonNull public final MaterialTextView textA;
    @NonNull public final MaterialTextView textB;
    @NonNull public final MaterialTextView titleText;
    @NonNull public final MaterialTextView subtitleText;
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView badge;
    /**
     * The constructor order differs from field order: titleText, subtitleText and icon come before
     * radio, textA and textB, and badge is last. With four text views of the same type, only each
     * argument's position decides its field.
     */
    public RadioOptionBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final MaterialTextView titleText,
            @NonNull final MaterialTextView subtitleText,
            @NonNull final AppCompatImageView icon,
            @NonNull final MaterialRadioButton radio,
            @NonNull final MaterialTextView textA,
            @NonNull final MaterialTextView textB,
            @NonNull final AppCompatImageView badge
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.radio = radio;
        this.textA = textA;
        this.textB = textB;
        this.badge = badge;
    }


    @Override @NonNull public View getRoot() { return root; }

}
