/*
 * Holds a ConstraintLayout root with two image buttons, a LinearProgressIndicator, a ViewPager2
 * and an image, all given through the constructor; this binding does no lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import androidx.viewbinding.ViewBinding;

public final class ProgressPagerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageButton button1;
    @NonNull public final LinearProgressIndicator progress;
    /**
     * ViewPager2 shows pages from the adapter set on it. The progress indicator is a separate view
     * and is not linked to it here.
     */
    @NonNull public final ViewPager2 pager;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatImageButton button2;

    /**
     * button1 and button2 share a type, so argument order alone decides which field holds which.
     */
    public ProgressPagerBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageButton button1,
            @NonNull LinearProgressIndicator progress,
            @NonNull ViewPager2 pager,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageButton button2
    ) {
        this.root = root;
        this.button1 = button1;
        this.progress = progress;
        this.pager = pager;
        this.icon = icon;
        this.button2 = button2;
    }

    @NonNull @Override
    public View getRoot() {
        return root;
    }
}
