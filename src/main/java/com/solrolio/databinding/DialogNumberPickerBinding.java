/*
 * Binds the dialog_number_picker layout, a ConstraintLayout root holding a confirm button and a
 * NumberPicker. inflate builds the layout and passes its root to bind, which finds confirmButton
 * and then numberPicker and throws on the first one absent.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.shawnlin.numberpicker.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solrolio.R;

/** Binding of dialog_number_picker.xml. */
public final class DialogNumberPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton confirmButton;

    /**
     * The type is the imported com.shawnlin.numberpicker.NumberPicker, not
     * android.widget.NumberPicker, so callers use that class's API.
     */
    @NonNull
    public final NumberPicker numberPicker;

    private DialogNumberPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton confirmButton,
            @NonNull NumberPicker numberPicker) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.numberPicker = numberPicker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout root is returned; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_number_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNumberPickerBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id holding the missing id.
        missingId: {
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.numberPicker;
            // findChildViewById is generic, so the result is cast to NumberPicker at this
            // assignment; a view with this id of another type throws ClassCastException.
            NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker == null) {
                break missingId;
            }

            return new DialogNumberPickerBinding((ConstraintLayout) rootView, confirmButton, numberPicker);
        }
        // Names the missing view by its resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
