/*
 * Wraps a FrameLayout root and its one MaterialTextView, both fixed at construction; getRoot
 * returns the frame for attaching to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class TextFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final MaterialTextView txtName;

    public TextFrameBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView txtName) {
        this.rootView = rootView;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
