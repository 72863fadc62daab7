/*
 * Holds a LinearLayoutCompat root and two image views, set once and reached through public final
 * fields and getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * The LinearLayoutCompat root with its two logos.
 */
public final class SingleLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView leftLogo;

    @NonNull
    public final AppCompatImageView rightLogo;

    /**
     * ivImagePrimary becomes leftLogo and ivImageSecondary becomes rightLogo, so the argument
     * order decides which field each image view lands in.
     */
    public SingleLayoutBinding(
            @NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivImagePrimary, @NonNull AppCompatImageView ivImageSecondary
    ) {
        this.rootView = rootView;
        this.leftLogo = ivImagePrimary;
        this.rightLogo = ivImageSecondary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }


}
