/*
 * Holds the views of a detail screen: a back button, a title, two action buttons, an icon and two
 * dividers under a constraint-layout root. No bind or inflate method exists, so callers build it
 * through the public constructor and must find each view themselves. The @NonNull annotations
 * serve tools only and are not checked at runtime.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class DetailScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    public DetailScreenBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageButton backButton,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton,
            @NonNull AppCompatImageView iconImage,
            @NonNull View firstDivider,
            @NonNull View secondDivider
    ) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootLayout, which is the view to attach; the seven other fields are only held
        // here, not attached.
        return rootLayout;
    }
}
