/*
 * Wraps a FrameLayout root and its single MaterialTextView so callers can reach the text without a
 * lookup. The constructor fixes both references, and getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class LabelFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final MaterialTextView txtProjectNameItem;

    public LabelFrameBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView txtProjectNameItem) {
        this.rootView = rootView;
        this.txtProjectNameItem = txtProjectNameItem;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }


}
