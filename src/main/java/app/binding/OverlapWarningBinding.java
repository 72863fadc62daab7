/*
 * Collects twenty views of one ConstraintLayout screen, including a RecyclerView, a card, a
 * slider, a text input field with its layout, a toggle button, an inner panel and an
 * OverlapWarningCard. Only a constructor and getRoot are defined, so the caller resolves every
 * view and passes them positionally.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.project.OverlapWarningCard;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class OverlapWarningBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * A project view type, passed in like the others with no lookup in this class.
     */
    @NonNull
    public final OverlapWarningCard overlapWarningCard;

    @NonNull
    public final AppCompatToggleButton toggleButton;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final MaterialTextView amountText;

    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final MaterialTextView noteText;

    @NonNull
    public final Slider slider;

    @NonNull
    public final MaterialTextView errorText;

    @NonNull
    public final TextInputEditText inputEdit;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialCardView card;

    /**
     * An android.widget.Space, a view that takes room in the layout but draws nothing.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView warningText;

    /**
     * Parameters run in a different order from the fields: recyclerView is second and warningText
     * last. Seven MaterialTextView parameters and two AppCompatImageView parameters share types,
     * so a caller that swaps valueText and amountText still compiles and binds each field to the
     * other view.
     */
    public OverlapWarningBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView iconView,
            @NonNull MaterialCardView card, @NonNull Space space,
            @NonNull FrameLayout frameLayout, @NonNull MaterialButton button,
            @NonNull AppCompatImageView imageView, @NonNull AppCompatToggleButton toggleButton,
            @NonNull MaterialTextView labelText, @NonNull MaterialTextView valueText,
            @NonNull MaterialTextView amountText, @NonNull MaterialTextView dateText,
            @NonNull MaterialTextView noteText, @NonNull ConstraintLayout panel,
            @NonNull Slider slider, @NonNull MaterialTextView errorText,
            @NonNull TextInputEditText inputEdit, @NonNull TextInputLayout inputLayout,
            @NonNull OverlapWarningCard overlapWarningCard,
            @NonNull MaterialTextView warningText) {
        this.root = root;
        this.button = button;
        this.iconView = iconView;
        this.overlapWarningCard = overlapWarningCard;
        this.toggleButton = toggleButton;
        this.imageView = imageView;
        this.panel = panel;
        this.labelText = labelText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.noteText = noteText;
        this.slider = slider;
        this.errorText = errorText;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.card = card;
        this.space = space;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.warningText = warningText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
