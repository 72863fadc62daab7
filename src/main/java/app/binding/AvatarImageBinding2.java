/*
 * Binds an already built view tree with a ConstraintLayout root by finding four required child
 * views by id, and keeps the root and the ShapeableImageView as fields. bind checks each child in
 * a fixed order. On the first one it cannot find, it throws a NullPointerException naming that
 * id's resource. getRoot returns the same ConstraintLayout that bind received.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class AvatarImageBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView shapeImageView;

    public AvatarImageBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView shapeImageView,
            @NonNull MaterialTextView tvUsername,
            @NonNull AppCompatImageView ivCameraIcon,
            @NonNull AppCompatImageView ivHomeIcon) {
        this.rootView = rootView;
        this.shapeImageView = shapeImageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarImageBinding2 bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a break it names the view
        // that was absent.
        int id;
        // Every break leaves this labeled block, skips the return and falls through to the throw
        // below, so the block ends normally only by returning a binding.
        missingId: {
            id = R.id.ivCameraIcon;
            AppCompatImageView ivCameraIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraIcon == null) {
                break missingId;
            }
            id = R.id.ivHomeIcon;
            AppCompatImageView ivHomeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeIcon == null) {
                break missingId;
            }
            id = R.id.shapeImageView;
            ShapeableImageView shapeImageView = ViewBindings.findChildViewById(rootView, id);
            if (shapeImageView == null) {
                break missingId;
            }
            id = R.id.tvUsername;
            MaterialTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            // ViewBindings.findChildViewById searches only the descendants of rootView, never
            // rootView itself.
            return new AvatarImageBinding2((ConstraintLayout) rootView, shapeImageView, tvUsername, ivCameraIcon, ivHomeIcon);
        }
        // Example: if ivCameraIcon is found but ivHomeIcon is not, id is still R.id.ivHomeIcon
        // here, so the message carries that id's full resource name and the later lookups never
        // run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
