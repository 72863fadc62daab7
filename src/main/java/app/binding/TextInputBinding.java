/*
 * Groups text-entry views under a ConstraintLayout: a MaterialTextView, a TextInputLayout and a
 * TextInputEditText, all stored once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class TextInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextInputEditText etTextField;
    @NonNull
    public final MaterialTextView labelText;
    /**
     * TextInputLayout provides hint, error and helper display for a TextInputEditText placed
     * inside it. etTextField is kept as its own field for reading and writing the text.
     */
    @NonNull
    public final TextInputLayout textFieldLayout;

    public TextInputBinding(
            @NonNull ConstraintLayout rootView, @NonNull TextInputEditText etTextField, @NonNull MaterialTextView labelText,
            @NonNull TextInputLayout textFieldLayout
    ) {
        this.rootView = rootView;
        this.etTextField = etTextField;
        this.labelText = labelText;
        this.textFieldLayout = textFieldLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }


}
