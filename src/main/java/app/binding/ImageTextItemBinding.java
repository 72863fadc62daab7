/*
 * Inflates the image_text_item layout, checks that its four required child views exist, and
 * exposes them as typed fields under the ConstraintLayout root. inflate builds the view tree and
 * passes it to bind. bind finds each child by id and either builds the binding or throws with the
 * name of the first id it could not find. The constructor then maps the lookup names onto the
 * fields: imageA becomes icon, imageB becomes arrow and textA becomes title.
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

public final class ImageTextItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull

    public final AppCompatImageView image;

    /** A settings row's icon, title, arrow and warning (SettingsItemView). */
    @NonNull public final AppCompatImageView icon;
    @NonNull public final MaterialTextView title;
    @NonNull public final AppCompatImageView arrow;
    @NonNull public final AppCompatImageView warning;

    /**
     * The parameter order is imageA, imageB, image, root, textA, which differs from field order.
     * image is stored in both image and warning, so those two fields refer to the same view.
     */
    public ImageTextItemBinding(
            @NonNull final AppCompatImageView imageA,
            @NonNull final AppCompatImageView imageB,
            @NonNull final AppCompatImageView image,
            @NonNull final ConstraintLayout root,
            @NonNull final MaterialTextView textA
    ) {
        this.root = root;
        this.image = image;
        this.icon = imageA;
        this.title = textA;
        this.arrow = imageB;
        this.warning = image;

    }
    @Override @NonNull public View getRoot() { return root; }

    /**
     * Adds the inflated view to parent only when attachToParent is true, and parent must then be
     * non-null for addView to work.
     */
    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks image, imageA, imageB and textA in that order, so the error names whichever of them
     * is missing first. A root that is not a ConstraintLayout fails at the cast with
     * ClassCastException.
     */
    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.imageA;
            AppCompatImageView imageA = ViewBindings.findChildViewById(rootView, id);
            if (imageA == null) {
                break missingId;
            }
            id = R.id.imageB;
            AppCompatImageView imageB = ViewBindings.findChildViewById(rootView, id);
            if (imageB == null) {
                break missingId;
            }
            id = R.id.textA;
            MaterialTextView textA = ViewBindings.findChildViewById(rootView, id);
            if (textA == null) {
                break missingId;
            }
            return new ImageTextItemBinding(imageA, imageB, image, (ConstraintLayout) rootView, textA);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
