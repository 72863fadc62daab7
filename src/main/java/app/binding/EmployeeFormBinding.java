/*
 * Gathers the views of an employee form into one object: a custom toolbar, an avatar view, a name
 * input, three text views and a save button. These all sit under one ConstraintLayout. Only the
 * constructor fills the fields, so the caller must supply every view. getRoot returns the
 * ConstraintLayout for attaching or displaying the form.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The caller must pass the views in parameter order. titleText, labelText and statusText share a
 * type, so swapping them still compiles.
 */
public final class EmployeeFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final DefaultToolbar toolbar;

    @NonNull
    public final EmployeeAvatarView avatar;

    @NonNull
    public final MaterialTextView statusText;

    public EmployeeFormBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton saveButton,
            @NonNull MaterialTextView titleText,
            @NonNull TextInputEditText nameInput,
            @NonNull MaterialTextView labelText,
            @NonNull DefaultToolbar toolbar,
            @NonNull EmployeeAvatarView avatar,
            @NonNull MaterialTextView statusText
    ) {
        this.root = root;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.labelText = labelText;
        this.toolbar = toolbar;
        this.avatar = avatar;
        this.statusText = statusText;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor. This is the top of the form's
     * view tree.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
