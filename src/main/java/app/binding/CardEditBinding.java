/*
 * Binds a card layout whose root is itself the card, after checking that three children exist
 * under fixed ids. bind delegates to inflate, which takes an existing view rather than an
 * inflater. The lookups run in order divider, input field, input layout, and the first one that
 * returns null stops the check and is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardEditBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView rootView;

    /**
     * When built by inflate this is the same object as rootView, because the cast root is passed
     * for both.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final View divider;

    public CardEditBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardView,
            @NonNull View divider
    ) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.divider = divider;
    }

    @NonNull
    public static CardEditBinding inflate(@NonNull View root) {
        // root must be a MaterialCardView; any other type fails here with ClassCastException
        // before any lookup runs.
        MaterialCardView root2 = (MaterialCardView) root;

        int id;

        // id is reassigned before each lookup so that, on failure, it still holds the id that was
        // not found.
        id = 2131363789;

        View divider = ViewBindings.findChildViewById(root, id);

        if (divider != null) {
            id = 2131363790;

            // The input field and its layout must exist, although the binding keeps no reference to them
            TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(root, id);

            if (editText != null) {
                id = 2131363791;

                TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);

                if (inputLayout != null) {
                    return new CardEditBinding(root2, root2, divider);
                }
            }
        }

        // Reached only after a lookup returned null; for example, if only the input layout is
        // missing, id still holds the third value and the message names that resource.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardEditBinding bind(@NonNull View rootView) {
        return inflate(rootView);
    }
}
