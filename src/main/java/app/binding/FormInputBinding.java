/*
 * Holds a ConstraintLayout root plus a nested ConstraintLayout container, a text input, an icon, a
 * title and a divider. All of them are given to the constructor by code that has already located
 * them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;

public final class FormInputBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextInputEditText input;
    /**
     * container has the same type as root, so the two are told apart only by their position in the
     * constructor.
     */
    @NonNull public final ConstraintLayout container;
    @NonNull public final ImageView icon;
    @NonNull public final TextView title;
    /**
     * divider is typed as plain View, so any view class fits this slot.
     */
    @NonNull public final View divider;

    public FormInputBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextInputEditText input,
            @NonNull ConstraintLayout container,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull View divider
    ) {
        this.root = root;
        this.input = input;
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.divider = divider;
    }

    @NonNull @Override
    public View getRoot() {
        return root;
    }
}
