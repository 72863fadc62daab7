/*
 * Holds typed views of an avatar layout: a shaped image, an initials text view and two small badge
 * images inside a constraint-layout root. bind finds the children by id and passes them to the
 * constructor, which maps differently named arguments onto the fields; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class AvatarImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final TextView employeeInitialTV;

    @NonNull
    public final ShapeableImageView avatarFrame;

    @NonNull
    public final AppCompatImageView roleBadgeIV;

    @NonNull
    public final AppCompatImageView attentionBadgeIV;

    /**
     * Argument names differ from field names: label fills employeeInitialTV, badge fills
     * roleBadgeIV, icon fills attentionBadgeIV, and the one avatar argument fills both avatar and
     * avatarFrame, so those two fields refer to the same view object.
     */
    public AvatarImageBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
                              @NonNull ShapeableImageView avatar, @NonNull TextView label,
                              @NonNull AppCompatImageView badge) {
        this.root = root;
        this.avatar = avatar;
        this.employeeInitialTV = label;
        this.avatarFrame = avatar;
        this.roleBadgeIV = badge;
        this.attentionBadgeIV = icon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Searches rootView for avatar, badge, icon and label in that order; id is set before each
     * lookup so that, on a null result, the break leaves it on the first missing view and the
     * exception names that one.
     */
    @NonNull
    public static AvatarImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.badge;
            AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // Arguments go in constructor order, so icon comes before avatar here although it was
            // looked up third; the cast requires a ConstraintLayout root.
            return new AvatarImageBinding((ConstraintLayout) rootView, icon, avatar, label, badge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
