package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Final references to a row with a radio button, an icon and four text views.
 */
public final class RadioOptionBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialRadioButton radioButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialTextView noteText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView valueText;

    /**
     * Four MaterialTextView arguments come as noteText and subtitleText, then later titleText and
     * valueText. A swap among them still compiles.
     */
    public RadioOptionBinding2(@NonNull ConstraintLayout root,
            @NonNull MaterialTextView noteText, @NonNull MaterialTextView subtitleText,
            @NonNull AppCompatImageView iconView, @NonNull MaterialRadioButton radioButton,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView valueText) {
        this.root = root;
        this.radioButton = radioButton;
        this.iconView = iconView;
        this.noteText = noteText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
