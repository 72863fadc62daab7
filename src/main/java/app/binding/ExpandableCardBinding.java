/*
 * Binds an expandable card whose MaterialCardView root contains a title, a body text, a divider
 * and an arrow image. inflate builds R.layout.expandable_card and passes it to bind. bind resolves
 * all four children by ID before constructing the binding, so a returned binding never has a
 * missing view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class ExpandableCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView bodyText;
    @NonNull
    public final AppCompatImageView arrowIcon;

    public ExpandableCardBinding(@NonNull MaterialCardView card, @NonNull View divider, @NonNull MaterialTextView titleText, @NonNull MaterialTextView bodyText, @NonNull AppCompatImageView arrowIcon) {
        this.card = card;
        this.divider = divider;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.arrowIcon = arrowIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return card;
    }

    @NonNull
    public static ExpandableCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false during inflation means the returned view is the card itself rather
        // than parent, which bind needs for its cast to MaterialCardView.
        View root = inflater.inflate(R.layout.expandable_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandableCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups go arrowIcon, bodyText, divider, titleText; a null at any step breaks out
            // with id still set, so the error names the first absent view in that order.
            id = R.id.arrowIcon;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }
            id = R.id.bodyText;
            MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Here the root is a MaterialCardView rather than a ConstraintLayout, and it is both
            // the card field and what getRoot returns.
            return new ExpandableCardBinding((MaterialCardView) rootView, divider, titleText, bodyText, arrowIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
