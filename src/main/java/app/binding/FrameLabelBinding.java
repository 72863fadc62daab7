package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only its FrameLayout root; getRoot returns that same reference on every call.
 */
public final class FrameLabelBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    public FrameLabelBinding(@NonNull FrameLayout root,
      @NonNull TextView abstractLabel) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
