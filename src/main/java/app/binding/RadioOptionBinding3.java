/*
 * Holds one option row under a ConstraintLayout: a radio button, a title TextView, two
 * MaterialTextViews and a plain View, each set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class RadioOptionBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * viewColorHint is a plain View, so only generic properties such as background or visibility
     * apply to it without a cast.
     */
    @NonNull
    public final View viewColorHint;
    /**
     * tvTitle is a framework TextView, while tvError and idEditNote are MaterialTextViews, so any
     * cast of these fields must match those exact types.
     */
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final MaterialTextView tvError;
    @NonNull
    public final MaterialRadioButton radioButton;
    @NonNull
    public final MaterialTextView idEditNote;

    public RadioOptionBinding3(
            @NonNull ConstraintLayout rootView, @NonNull View viewColorHint, @NonNull TextView tvTitle,
            @NonNull MaterialTextView tvError, @NonNull MaterialRadioButton radioButton, @NonNull MaterialTextView idEditNote
    ) {
        this.rootView = rootView;
        this.viewColorHint = viewColorHint;
        this.tvTitle = tvTitle;
        this.tvError = tvError;
        this.radioButton = radioButton;
        this.idEditNote = idEditNote;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }


}
