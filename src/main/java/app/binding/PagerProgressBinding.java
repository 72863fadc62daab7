/*
 * Holds typed references to a ViewPager2, a LinearProgressIndicator, an AppCompatImageView and two
 * AppCompatImageButtons under one ConstraintLayout root. The constructor stores each view in its
 * matching final field, and getRoot returns root. No lookup or inflation happens in this class, so
 * the caller supplies views that are already built.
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

public final class PagerProgressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * backButton and actionButton share a type, so only the constructor's argument order decides
     * which is which.
     */
    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageButton actionButton;

    public PagerProgressBinding(

            @NonNull final ConstraintLayout root,
            @NonNull final AppCompatImageButton backButton,
            @NonNull final LinearProgressIndicator progress,
            @NonNull final ViewPager2 pager,
            @NonNull final AppCompatImageView image,
            @NonNull final AppCompatImageButton actionButton
    ) {
        this.root = root;
        this.backButton = backButton;
        this.progress = progress;
        this.pager = pager;
        this.image = image;
        this.actionButton = actionButton;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }


}
