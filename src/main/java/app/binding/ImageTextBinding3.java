package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the root, a title, a divider image and a subtitle. txtTitle and txtSubtitle share a
 * type, so their arguments must stay in order.
 */
public final class ImageTextBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialTextView txtTitle;
    @NonNull
    public final AppCompatImageView imgDivider;
    @NonNull
    public final MaterialTextView txtSubtitle;

    public ImageTextBinding3(
            @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgLogo, @NonNull MaterialTextView txtTitle,
            @NonNull AppCompatImageView imgDivider, @NonNull MaterialTextView txtSubtitle
    ) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
        this.imgDivider = imgDivider;
        this.txtSubtitle = txtSubtitle;
    }

    /**
     * Returns the ConstraintLayout root.
     */
    @Override
    @NonNull
    public final View c() {
        return this.rootView;
    }


}
