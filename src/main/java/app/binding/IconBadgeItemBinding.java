/*
 * Binds the icon_badge_item layout: an icon, a badge frame and a label, all under a FrameLayout.
 * Two further views are found by plain findViewById when the binding is constructed. inflate
 * creates the views and passes them to bind. bind checks the three required children and either
 * builds the binding or throws with the name of the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class IconBadgeItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final FrameLayout badgeFrame;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final AppCompatImageView checkedIV;

    @NonNull
    public final View rootLayer;

    /**
     * Only the FrameLayout and three views are passed in. checkedIV and rootLayer are looked up
     * from root while the object is being built.
     */
    public IconBadgeItemBinding(
            @NonNull FrameLayout root,
            @NonNull AppCompatImageView iconImage,
            @NonNull FrameLayout badgeFrame,
            @NonNull MaterialTextView labelText
    ) {
        this.root = root;
        this.iconImage = iconImage;
        this.badgeFrame = badgeFrame;
        this.labelText = labelText;
        // These two lookups use root.findViewById, not the checks in bind. bind's missing-view
        // exception covers only badgeFrame, iconImage and labelText.
        this.checkedIV = root.findViewById(R.id.checkedIV);
        this.rootLayer = root.findViewById(R.id.rootLayer);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static IconBadgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout parameters. When attachToParent is true, parent must
        // be non-null, or addView fails.
        View root = inflater.inflate(R.layout.icon_badge_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconBadgeItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // bind looks up badgeFrame first, but the constructor takes iconImage first. The
            // arguments are reordered in the constructor call below.
            id = R.id.badgeFrame;
            FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, id);
            if (badgeFrame == null) {
                break missingId;
            }
            id = R.id.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.labelText;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // rootView must be a FrameLayout, or this cast throws before the constructor runs.
            return new IconBadgeItemBinding((FrameLayout) rootView, iconImage, badgeFrame, labelText);
        }
        // Example: if badgeFrame is found but iconImage is not, id holds R.id.iconImage. Its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
