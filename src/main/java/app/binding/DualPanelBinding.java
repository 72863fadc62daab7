/*
 * Holds a ConstraintLayout root, a nested ConstraintLayout panel and a text view. No inflate or
 * bind is defined, so callers supply the views to the constructor in root, panel, text order, and
 * getRoot returns the outer layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class DualPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout secondaryPanel;

    @NonNull
    public final MaterialTextView textView;

    public DualPanelBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout secondaryPanel,
            @NonNull MaterialTextView textView) {
        this.root = root;
        this.secondaryPanel = secondaryPanel;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }


}
