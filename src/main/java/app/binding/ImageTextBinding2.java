/*
 * Gives typed access to the image_text2 layout: a ConstraintLayout root with an icon and a text
 * view. inflate creates the view tree and passes it to bind. bind finds both children by ID and
 * builds the binding, or throws naming the first ID not found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class ImageTextBinding2 implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final MaterialTextView text;

    public ImageTextBinding2(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView icon,
            @NonNull MaterialTextView text
    ) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    @NonNull @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root. With true it would
        // return parent, and bind would look in the wrong place.
        View root = inflater.inflate(R.layout.image_text2, parent, false);
        // parent may be null only when attachToParent is false, since addView is called on it
        // otherwise.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding2 bind(@NonNull View rootView) {
        int id;
        // icon is checked before text, so if both are missing the exception names icon.
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.text;
            MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ImageTextBinding2((ConstraintLayout) rootView, icon, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
