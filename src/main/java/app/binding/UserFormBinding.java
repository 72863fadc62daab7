/*
 * Holds sixteen views of a user form, root included, under a constraint layout. They are a title,
 * a save button, a BrimeVexGroup, a linear layout, a card, name and role texts, an avatar, a
 * ToggleWithDescription, and email, phone and notes fields with their labels. Only the constructor
 * creates it; callers find and pass every view, and no missing-view check happens here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.toggleWithDescription.ToggleWithDescription;
import com.solrolio.view.customView.brimeVex.BrimeVexGroup;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class UserFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayoutCompat chipsLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final BrimeVexGroup userChips;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final MaterialTextView roleText;

    @NonNull
    public final ToggleWithDescription toggleWithDescription;

    @NonNull
    public final MaterialTextView emailLabel;

    /**
     * Text is read from this edit text, while emailLayout is the TextInputLayout that shows hints
     * and errors for it.
     */
    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final MaterialTextView phoneLabel;

    /**
     * Unlike email, the phone field has only its edit text in this binding, with no
     * TextInputLayout reference for errors or hints.
     */
    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final MaterialTextView notesLabel;

    /**
     * Sixteen positional arguments, five of them MaterialTextView and two TextInputEditText, and
     * nameLabel takes any TextView; a swap among same-typed arguments compiles, so match each one
     * to its name.
     */
    public UserFormBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayoutCompat chipsLayout,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialButton saveButton,
            @NonNull BrimeVexGroup userChips,
            @NonNull MaterialCardView cardView,
            @NonNull TextView nameLabel,
            @NonNull AppCompatImageView avatarImage,
            @NonNull MaterialTextView roleText,
            @NonNull ToggleWithDescription toggleWithDescription,
            @NonNull MaterialTextView emailLabel,
            @NonNull TextInputEditText emailInput,
            @NonNull TextInputLayout emailLayout,
            @NonNull MaterialTextView phoneLabel,
            @NonNull TextInputEditText phoneInput,
            @NonNull MaterialTextView notesLabel
    ) {
        this.rootLayout = rootLayout;
        this.chipsLayout = chipsLayout;
        this.titleText = titleText;
        this.saveButton = saveButton;
        this.userChips = userChips;
        this.cardView = cardView;
        this.nameLabel = nameLabel;
        this.avatarImage = avatarImage;
        this.roleText = roleText;
        this.toggleWithDescription = toggleWithDescription;
        this.emailLabel = emailLabel;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.phoneLabel = phoneLabel;
        this.phoneInput = phoneInput;
        this.notesLabel = notesLabel;
    }

    /**
     * Returns rootLayout as the view to attach.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
