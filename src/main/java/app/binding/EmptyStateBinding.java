/*
 * Inflates or binds an empty-state layout that needs three children: an image, a linear layout and
 * a text view. inflate builds the view tree and always finishes through bind. bind looks the
 * children up in the order icon, message layout, message text, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class EmptyStateBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout messageLayout;

    @NonNull
    public final TextView messageText;

    public EmptyStateBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull LinearLayout messageLayout,
            @NonNull TextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.messageLayout = messageLayout;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * The inflater gets parent only for layout parameters because attachToRoot is false;
     * attachment, when requested, happens through addView on the next lines, which needs a
     * non-null parent.
     */
    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        int id;
        // A missing child leaves this block with id still set to that child's id; for instance, a
        // layout that has the other two children but lacks messageText reports messageText.
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.messageLayout;
            LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageLayout == null) {
                break missingId;
            }
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            // The cast requires the layout's top element to be a ConstraintLayout, otherwise it
            // throws ClassCastException.
            return new EmptyStateBinding((ConstraintLayout) rootView, iconImage, messageLayout, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
