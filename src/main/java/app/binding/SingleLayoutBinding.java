package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the LinearLayoutCompat root. c() returns that root.
 */
public final class SingleLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    public SingleLayoutBinding(
            @NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivImagePrimary, @NonNull AppCompatImageView ivImageSecondary
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }


}
