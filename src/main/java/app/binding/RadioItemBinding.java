package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.radiobutton.MaterialRadioButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a single radio button inside a FrameLayout. getRoot returns the frame, not the
 * button.
 */
public final class RadioItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final MaterialRadioButton radioButton;

    public RadioItemBinding(
            @NonNull FrameLayout root,
            @NonNull MaterialRadioButton radioButton
    ) {
        this.root = root;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
