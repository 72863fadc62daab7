/*
 * Inflates the photo_select layout, checks that its Group and PhotoSelectButton exist, and keeps
 * both with the ConstraintLayout root. inflate builds the view tree and passes it to bind. bind
 * looks the two children up by id and throws with the missing id's resource name if either is
 * absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solrolio.view.customView.photoSelectButton.PhotoSelectButton;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class PhotoSelectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PhotoSelectButton photoButton;
    /**
     * A ConstraintLayout Group, which applies visibility changes to all the views it references
     * together.
     */
    @NonNull
    public final Group group;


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

    /**
     * When attachToParent is true, the inflated view is added to parent with addView, so parent
     * must not be null in that case.
     */
    @NonNull
    public static PhotoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.photo_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks group before photoButton, so if both are missing the message names group. A root of a
     * type other than ConstraintLayout fails at the cast.
     */
    @NonNull
    public static PhotoSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }
            id = R.id.photoButton;
            PhotoSelectButton photoButton = ViewBindings.findChildViewById(rootView, id);
            if (photoButton == null) {
                break missingId;
            }
            return new PhotoSelectBinding((ConstraintLayout) rootView, photoButton, group);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
