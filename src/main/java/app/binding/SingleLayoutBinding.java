package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Exposes only the LinearLayoutCompat root. c() returns that root.
 */
public final class SingleLayoutBinding implements R2.a_2 {
    @NonNull
    public final LinearLayoutCompat rootView;

    public SingleLayoutBinding(
            @NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivImagePrimary, @NonNull AppCompatImageView ivImageSecondary
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View c() {
        return this.rootView;
    }


}
