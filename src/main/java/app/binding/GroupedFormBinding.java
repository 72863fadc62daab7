/*
 * Holds a ConstraintLayout root with two constraint Groups, a title and three text input fields,
 * all passed in through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;

public final class GroupedFormBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    /**
     * A constraint Group draws nothing itself; changing its visibility applies to the views it
     * references in the layout.
     */
    @NonNull public final Group group1;
    @NonNull public final Group group2;
    @NonNull public final TextView title;
    @NonNull public final TextInputEditText field1;
    @NonNull public final TextInputEditText field2;
    @NonNull public final TextInputEditText field3;

    /**
     * field1 to field3 share a type, as do group1 and group2, so only argument order keeps them
     * apart.
     */
    public GroupedFormBinding(
            @NonNull ConstraintLayout root,
            @NonNull Group group1,
            @NonNull Group group2,
            @NonNull TextView title,
            @NonNull TextInputEditText field1,
            @NonNull TextInputEditText field2,
            @NonNull TextInputEditText field3
    ) {
        this.root = root;
        this.group1 = group1;
        this.group2 = group2;
        this.title = title;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
    }

    @NonNull @Override
    public View getRoot() {
        return root;
    }
}
