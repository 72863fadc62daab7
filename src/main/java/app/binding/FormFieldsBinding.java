/*
 * Holds references to a form section: a ConstraintLayout root with a label, a TextInputLayout, a
 * TextInputEditText, a hint text and a nested EditFieldBinding for an included row. The nested
 * binding is kept as one field, so the included row's own views are reached through it instead of
 * being repeated here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FormFieldsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final MaterialTextView labelText;
    @NonNull
    public final EditFieldBinding includedRow;
    @NonNull
    public final MaterialTextView hintText;

    public FormFieldsBinding(@NonNull ConstraintLayout root, @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout, @NonNull MaterialTextView labelText, @NonNull EditFieldBinding includedRow, @NonNull MaterialTextView hintText) {
        this.root = root;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
        this.includedRow = includedRow;
        this.hintText = hintText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
