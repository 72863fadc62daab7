/*
 * Holds a form layout with two input groups under a ConstraintLayout root, each made of a label, a
 * TextInputLayout and a TextInputEditText.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class TwoFieldFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final MaterialTextView firstLabel;
    @NonNull
    public final TextInputLayout firstLayout;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final MaterialTextView secondLabel;
    @NonNull
    public final TextInputLayout secondLayout;

    /**
     * Arguments run first input, label and layout, then the same three for the second group;
     * matching views in the two groups share types, so passing the groups swapped compiles and
     * binds every field to the other group.
     */
    public TwoFieldFormBinding(@NonNull ConstraintLayout root, @NonNull TextInputEditText firstInput, @NonNull MaterialTextView firstLabel, @NonNull TextInputLayout firstLayout, @NonNull TextInputEditText secondInput, @NonNull MaterialTextView secondLabel, @NonNull TextInputLayout secondLayout) {
        this.root = root;
        this.firstInput = firstInput;
        this.firstLabel = firstLabel;
        this.firstLayout = firstLayout;
        this.secondInput = secondInput;
        this.secondLabel = secondLabel;
        this.secondLayout = secondLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
