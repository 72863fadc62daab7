/*
 * Wraps a ConstraintLayout form field made of a title label, a text input with its
 * TextInputLayout, a card, an icon and a status text. bind is the only factory: it looks each
 * child up by a fixed numeric resource id and builds the binding only when all six are found,
 * while the root itself is cast rather than looked up. No inflate method exists here, so the
 * caller inflates the layout and passes its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class EditFieldBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
@NonNull public final MaterialTextView titleLabel;
@NonNull public final TextInputEditText inputField;
@NonNull public final TextInputLayout inputLayout;
@NonNull public final MaterialCardView card;
@NonNull public final ImageView icon;
@NonNull public final TextView statusText;
    /**
     * Keeps the views exactly as passed; nothing here checks them, so only bind ensures they
     * exist.
     */
    public EditFieldBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialTextView titleLabel,
      @NonNull TextInputEditText inputField,
      @NonNull TextInputLayout inputLayout,
      @NonNull MaterialCardView card,
      @NonNull ImageView icon,
      @NonNull TextView statusText) {
        this.root = root;
this.titleLabel = titleLabel;
this.inputField = inputField;
this.inputLayout = inputLayout;
this.card = card;
this.icon = icon;
this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static EditFieldBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id = 2131363491;
        // Each nested step sets id before its lookup, so when one returns null control falls
        // through to the throw with that step's id, and no later view is searched.
        MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
        if (titleLabel != null) {
            id = 2131363493;
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField != null) {
                id = 2131363496;
                TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                if (inputLayout != null) {
                    id = 2131363715;
                    MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
                    if (card != null) {
                        id = 2131363716;
                        ImageView icon = ViewBindings.findChildViewById(rootView, id);
                        if (icon != null) {
                            id = 2131363717;
                            TextView statusText = ViewBindings.findChildViewById(rootView, id);
                            if (statusText != null) {
                                // Reached only when all six lookups succeed; the root must be a
                                // ConstraintLayout or the cast throws ClassCastException.
                                return new EditFieldBinding((ConstraintLayout) rootView, titleLabel,
                                        inputField, inputLayout, card, icon, statusText);
                            }
                        }
                    }
                }
            }
        }
        // Turns the id left by the failed step into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
