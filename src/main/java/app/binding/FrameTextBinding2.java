/*
 * Pairs a FrameLayout root with one AppCompatTextView, both supplied by the caller and stored in
 * final fields; getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding2 implements ViewBinding {
    @NonNull public final FrameLayout frame;
    @NonNull public final AppCompatTextView text;

    public FrameTextBinding2(
            @NonNull FrameLayout frame,
            @NonNull AppCompatTextView text
    ) {
        this.frame = frame;
        this.text = text;
    }

    @NonNull @Override
    public View getRoot() {
        return frame;
    }
}
