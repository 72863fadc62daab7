/*
 * Holds a ConstraintLayout root with label, value and count text views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class SummaryRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialTextView labelText;
    @NonNull
    public final MaterialTextView valueText;
    @NonNull
    public final MaterialTextView countText;

    /**
     * The three text views share one type, so the compiler cannot tell label, value and count
     * apart; arguments must follow this exact order or the fields will point at the wrong views.
     */
    public SummaryRowBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView labelText, @NonNull MaterialTextView valueText, @NonNull MaterialTextView countText) {
        this.root = root;
        this.labelText = labelText;
        this.valueText = valueText;
        this.countText = countText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
