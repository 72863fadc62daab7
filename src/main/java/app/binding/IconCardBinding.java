/*
 * Binds a card with a leading icon, a title, a subtitle and a trailing icon. inflate builds the
 * tree from the icon_card layout and passes it to bind, which looks up the four children by id.
 * Either all four are found and the binding is built with the card as root, or a
 * NullPointerException names the first missing id.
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

public final class IconCardBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final AppCompatImageView leadingIcon;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final AppCompatImageView trailingIcon;

    public IconCardBinding(
            @NonNull MaterialCardView card,
            @NonNull AppCompatImageView leadingIcon,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull AppCompatImageView trailingIcon
    ) {
        this.card         = card;
        this.leadingIcon = leadingIcon;
        this.titleText  = titleText;
        this.subtitleText    = subtitleText;
        this.trailingIcon  = trailingIcon;
    }

    @NonNull @Override public final View getRoot() { return card; }

    /**
     * A non-null parent is required when attachToParent is true, since the view is added to it
     * directly.
     */
    @NonNull
    public static IconCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout parameters without adding
        // the view; adding happens below only on request.
        View root = inflater.inflate(R.layout.icon_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconCardBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order (leading icon, subtitle, title, trailing icon), and id is
        // set before each one, so a break leaves id pointing at the first absent view.
        missingId: {
            id = R.id.leadingIcon;
            AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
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
            id = R.id.trailingIcon;
            AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }
            // rootView is cast to MaterialCardView, so a root of another type throws
            // ClassCastException here even when all children exist.
            return new IconCardBinding((MaterialCardView) rootView, leadingIcon, titleText, subtitleText, trailingIcon);
        }
        // Reached only through a break; the numeric id becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
