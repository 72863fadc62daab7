package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as LabelBinding, with the text field named titleText.
 */
public final class TitleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView titleText;

    public TitleBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialTextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * Returns the root layout.
     */
    @Override
    @NonNull
    public final View c() {
        return rootLayout;
    }
}
