/*
 * Holds a radio option row in a ConstraintLayout: a MaterialRadioButton, an icon, a title, a
 * subtitle, a hint and a highlight tag. Only a constructor and getRoot exist, so callers must
 * resolve all six child views and pass them positionally.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class RadioOptionBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Field order differs from constructor order; radioBtn is declared first here but passed
     * fifth.
     */
    @NonNull
    public final MaterialRadioButton radioBtn;

    @NonNull
    public final AppCompatImageView iconIV;

    /**
     * One of four MaterialTextView fields; nothing in this class tells them apart except which
     * constructor slot filled them.
     */
    @NonNull
    public final MaterialTextView highlightTag;

    @NonNull
    public final MaterialTextView hintTV;

    @NonNull
    public final MaterialTextView subTitleTV;

    @NonNull
    public final MaterialTextView titleTV;

    /**
     * Four MaterialTextView arguments come as highlightTag and hintTV, then later subTitleTV and
     * titleTV. A swap among them still compiles.
     */
    public RadioOptionBinding2(@NonNull ConstraintLayout root,
            @NonNull MaterialTextView highlightTag, @NonNull MaterialTextView hintTV,
            @NonNull AppCompatImageView iconIV, @NonNull MaterialRadioButton radioBtn,
            @NonNull MaterialTextView subTitleTV, @NonNull MaterialTextView titleTV) {
        this.root = root;
        this.radioBtn = radioBtn;
        this.iconIV = iconIV;
        this.highlightTag = highlightTag;
        this.hintTV = hintTV;
        this.subTitleTV = subTitleTV;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
