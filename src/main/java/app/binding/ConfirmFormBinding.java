/*
 * Groups the views of a confirmation form into one object: confirm, cancel, action and close
 * buttons, a message, two checkbox-and-options pairs, a text input with its layout, a divider and
 * a ConstraintLayout Group. Only the constructor fills the fields, so the caller must already hold
 * every view and pass each one in the order of the parameters. The card is the root that getRoot
 * returns.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The caller must pass each view in the constructor's parameter order. Two parameters of the same
 * type, such as the four MaterialButtons or the two CheckBoxes, can be swapped without any compile
 * error.
 */
public final class ConfirmFormBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final View divider;

    /**
     * A ConstraintLayout Group changes the visibility of all the views it references at once.
     * Setting a visibility on one of those views directly can therefore be overridden by the
     * group.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final MaterialTextView messageText;

    @NonNull
    public final CheckBox selectBox;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final TextInputEditText inputEdit;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final CheckBox secondSelectBox;

    @NonNull
    public final LinearLayout secondOptionsLayout;

    public ConfirmFormBinding(
            @NonNull MaterialCardView card,
            @NonNull MaterialButton confirmButton,
            @NonNull MaterialButton cancelButton,
            @NonNull View divider,
            @NonNull Group group,
            @NonNull MaterialButton actionButton,
            @NonNull MaterialButton closeButton,
            @NonNull MaterialTextView messageText,
            @NonNull CheckBox selectBox,
            @NonNull LinearLayout optionsLayout,
            @NonNull TextInputEditText inputEdit,
            @NonNull TextInputLayout inputLayout,
            @NonNull CheckBox secondSelectBox,
            @NonNull LinearLayout secondOptionsLayout
    ) {
        this.card = card;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.divider = divider;
        this.group = group;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.messageText = messageText;
        this.selectBox = selectBox;
        this.optionsLayout = optionsLayout;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.secondSelectBox = secondSelectBox;
        this.secondOptionsLayout = secondOptionsLayout;
    }

    /**
     * The card, not a layout container, is the outermost view of this form. This is the view the
     * caller adds to a parent or uses as dialog content.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return card;
    }
}
