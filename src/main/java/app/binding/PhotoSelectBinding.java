package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solrolio.view.customView.photoSelectButton.PhotoSelectButton;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a layout with a photo-select button and a constraint Group.
 */
public final class PhotoSelectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PhotoSelectButton photoButton;
    @NonNull
    public final Group group;


    /**
     * The arguments are stored as given. Nothing checks that group refers to photoButton.
     */
    public PhotoSelectBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final PhotoSelectButton photoButton,
            @NonNull final Group group
    ) {
        this.root = root;
        this.photoButton = photoButton;
        this.group = group;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }


}
