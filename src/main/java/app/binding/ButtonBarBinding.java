/*
 * Holds a layout root and its confirm and cancel buttons as one view binding; no bind or inflate
 * method exists here, so the public constructor is the only way to build it, with views the caller
 * has already found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialButton cancelButton;

    public ButtonBarBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull MaterialButton confirmButton,
            @NonNull MaterialButton cancelButton
    ) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Returns rootLayout, the view a host attaches to its hierarchy; the two button fields are not
     * attached by this class.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
