/*
 * Gives typed access to a MaterialCardView root with an icon and a divider. inflate expands the
 * card image layout and hands the root to bind. bind looks up three views by ID in a fixed order
 * and throws on the first one it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class CardImageBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final View divider;


    // The card is passed in but not kept.
    public CardImageBinding(@NonNull MaterialCardView root,
            @NonNull AppCompatImageView iconView, @NonNull View divider,
            @NonNull MaterialCardView card) {
        this.root = root;
        this.iconView = iconView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, so a given parent only supplies layout params; the addView below
        // attaches when requested.
        View root = inflater.inflate(R.layout.card_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardImageBinding bind(@NonNull View rootView) {
        int id;
        // On each break, id still holds the ID just searched, so the message names the first
        // missing view in the order card, divider, iconView; later views are not checked.
        missingId: {
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            // The card lookup acts only as a required-view check; the root field is rootView
            // itself, which must be a MaterialCardView.
            return new CardImageBinding((MaterialCardView) rootView, iconView, divider, card);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
