/*
 * Holds a row made of an icon and a text label under a constraint-layout root, created only
 * through its constructor from views the caller has already found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageTextRowBinding3 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final MaterialTextView labelText;

    public ImageTextRowBinding3(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull MaterialTextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    /**
     * Returns rootLayout, the view to add to a parent; the icon and label fields are not attached
     * by this class.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
