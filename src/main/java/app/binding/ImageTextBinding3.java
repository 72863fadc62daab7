/*
 * Binds an already inflated ConstraintLayout with a logo image, a divider image and two text
 * views. The static bind method looks up the four children under a given root and builds the
 * holder when all are present. Otherwise it throws, naming the first absent id. The constructor on
 * its own only stores what it is given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class ImageTextBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView imgLogo;
    @NonNull
    public final MaterialTextView txtTitle;
    @NonNull
    public final AppCompatImageView imgDivider;
    @NonNull
    public final MaterialTextView txtSubtitle;

    public ImageTextBinding3(
            @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgLogo, @NonNull MaterialTextView txtTitle,
            @NonNull AppCompatImageView imgDivider, @NonNull MaterialTextView txtSubtitle
    ) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.txtTitle = txtTitle;
        this.imgDivider = imgDivider;
        this.txtSubtitle = txtSubtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ImageTextBinding3 bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the shared error path, while
        // id keeps the last id tried, so the message names the exact missing view. For example, if
        // imgDivider and imgLogo are found but txtSubtitle is not, id holds R.id.txtSubtitle when
        // the block is left.
        missingId: {
            id = R.id.imgDivider;
            AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
            if (imgDivider == null) {
                break missingId;
            }
            id = R.id.imgLogo;
            AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }
            id = R.id.txtSubtitle;
            MaterialTextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSubtitle == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            // Reached only when all four lookups succeeded. The cast needs rootView to be a
            // ConstraintLayout; otherwise a ClassCastException is thrown.
            return new ImageTextBinding3((ConstraintLayout) rootView, imgLogo, txtTitle, imgDivider, txtSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
