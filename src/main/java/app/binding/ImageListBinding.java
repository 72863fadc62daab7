/*
 * Holds references to a layout whose root is a FrameLayout, exposing a LinearLayoutCompat content
 * area, an AppCompatImageView and a second FrameLayout as public final fields set once in the
 * constructor; getRoot returns the outer container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final FrameLayout overlayFrame;

    public ImageListBinding(@NonNull FrameLayout container, @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatImageView imageView, @NonNull FrameLayout overlayFrame, @NonNull LinearLayoutCompat linearLayoutCompat) {
        this.container = container;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.overlayFrame = overlayFrame;
    }

    @NonNull
    @Override
    public View getRoot() {
        return container;
    }

}
