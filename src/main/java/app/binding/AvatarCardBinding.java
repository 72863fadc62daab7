/*
 * Holds typed references to the five views of the avatar_card layout and builds them from a view
 * tree. inflate creates the tree from R.layout.avatar_card and passes it to bind. bind finds each
 * child by ID and fails fast with the missing ID's resource name. Otherwise it casts the root to
 * MaterialCardView and calls the constructor, and getRoot later hands back that root card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class AvatarCardBinding implements ViewBinding {
    @NonNull public final MaterialCardView card1;
    @NonNull public final ShapeableImageView avatar;
    @NonNull public final MaterialTextView title;
    @NonNull public final MaterialTextView subtitle;
    @NonNull public final MaterialCardView card2;

    public AvatarCardBinding(
            @NonNull MaterialCardView card1,
            @NonNull ShapeableImageView avatar,
            @NonNull MaterialTextView title,
            @NonNull MaterialTextView subtitle,
            @NonNull MaterialCardView card2
    ) {
        this.card1 = card1;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.card2 = card2;
    }

    @NonNull @Override
    public View getRoot() {
        // card1 is the root passed in by bind, so card2 is a separate card found beneath it, not
        // the root.
        return card1;
    }

    @NonNull
    public static AvatarCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params, but it returns
        // the inflated view itself. Passing true would return parent instead, and bind would then
        // search the wrong tree.
        View root = inflater.inflate(R.layout.avatar_card, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarCardBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before searching, so a break leaves id holding the first missing
        // view in the order avatar, card2, subtitle, title.
        missingId: {
            id = R.id.avatar;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.card2;
            MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
            if (card2 == null) {
                break missingId;
            }
            id = R.id.subtitle;
            MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the given root view is not a MaterialCardView.
            return new AvatarCardBinding((MaterialCardView) rootView, avatar, title, subtitle, card2);
        }
        // getResourceName turns the int ID into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
