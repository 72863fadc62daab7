/*
 * Holds a PhotoView root and a second PhotoView reference, both set through the constructor.
 * getRoot returns the root, and nothing here requires the two to be distinct objects.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;
import androidx.viewbinding.ViewBinding;

public final class PhotoPagerBinding implements ViewBinding {
    @NonNull
    public final PhotoView rootView;

    @NonNull
    public final PhotoView imageView;

    public PhotoPagerBinding(@NonNull PhotoView rootView,
            @NonNull PhotoView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
