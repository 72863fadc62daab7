package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * All three references are final. Pointing the binding at different views means building a new
 * binding object, not reassigning fields.
 */
public final class ChecklistItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialCheckBox checkBox;
    @NonNull
    public final MaterialTextView labelText;

    public ChecklistItemBinding(@NonNull ConstraintLayout root, @NonNull MaterialCheckBox checkBox, @NonNull MaterialTextView labelText) {
        this.root = root;
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
