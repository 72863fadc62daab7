/*
 * Binds a title text and a subtitle text inside a ConstraintLayout. bind checks that both children
 * exist by ID and returns the binding or throws, naming the first one missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class TitleSubtitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    public TitleSubtitleBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * The lookup order is subtitle then title, while the constructor takes title first. If both
     * are absent, the exception names subtitleText.
     */
    @NonNull
    public static TitleSubtitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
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
            // Arguments are passed in constructor order, not lookup order. rootView must be a
            // ConstraintLayout, or the cast throws.
            return new TitleSubtitleBinding((ConstraintLayout) rootView, titleText, subtitleText);
        }
        // Example: if subtitleText exists but titleText does not, id holds R.id.titleText. Its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
