/*
 * Binds a constraint layout holding an icon, a title and a subtitle. inflate builds the tree from
 * the icon_text layout and hands it to bind. bind finds the three children by id and either builds
 * the binding or throws with the first missing id's name. The logic matches IconLabelBinding; only
 * the inflated layout differs.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class IconTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;

    public IconTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView iconImage,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText
    ) {
        this.root         = root;
        this.iconImage    = iconImage;
        this.titleText    = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull @Override public final View getRoot() { return root; }

    /**
     * A true attachToParent needs a non-null parent, since the view is added to it directly.
     */
    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false keeps parent's layout parameters; attaching is done
        // separately when requested.
        View root = inflater.inflate(R.layout.icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the three lookups, so a break leaves it naming the first absent
        // child, and a full match returns inside the block.
        missingId: {
            id = R.id.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a different root type fails here with
            // ClassCastException.
            return new IconTextBinding((ConstraintLayout) rootView, iconImage, titleText, subtitleText);
        }
        // Converts the numeric id to its resource name for a readable failure message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
