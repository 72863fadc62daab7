/*
 * Holds a paged screen: back and next image buttons, a linear progress bar, a ViewPager2 and an
 * image view under a constraint-layout root, created only by its constructor.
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

public final class PagerScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final LinearProgressIndicator progressBar;

    /**
     * ViewPager2 shows pages only after an adapter is set; this binding holds the view and sets no
     * adapter.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatImageButton nextButton;

    /**
     * backButton and nextButton share a type and sit second and last in this list; swapping them
     * compiles without error, so match arguments to names.
     */
    public PagerScreenBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageButton backButton,
            @NonNull LinearProgressIndicator progressBar,
            @NonNull ViewPager2 viewPager,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatImageButton nextButton
    ) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
        this.imageView = imageView;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
