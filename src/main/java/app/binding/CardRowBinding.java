/*
 * Holds typed references to a row of three cards from the card_row layout, each card paired with a
 * text view. inflate builds the view tree and hands it to bind. bind finds the six child views by
 * ID and throws if any is absent, so a returned binding always has every field set. getRoot
 * returns the outer LinearLayout, which is the view to attach or show.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

/**
 * Instances come from bind, or from a direct constructor call when the caller already holds all
 * seven views.
 */
public final class CardRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final MaterialTextView secondText;

    @NonNull
    public final MaterialCardView thirdCard;

    @NonNull
    public final MaterialTextView thirdText;

    public CardRowBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialCardView firstCard,
            @NonNull MaterialTextView firstText,
            @NonNull MaterialCardView secondCard,
            @NonNull MaterialTextView secondText,
            @NonNull MaterialCardView thirdCard,
            @NonNull MaterialTextView thirdText
    ) {
        this.root = root;
        this.firstCard = firstCard;
        this.firstText = firstText;
        this.secondCard = secondCard;
        this.secondText = secondText;
        this.thirdCard = thirdCard;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater use the parent's layout
        // parameters without adding the view. When attachToParent is true, parent must be
        // non-null, or addView fails.
        View root = inflater.inflate(R.layout.card_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardRowBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID it is about to search before looking it up. On the first failed
        // lookup, the break leaves id naming exactly that view.
        missingId: {
            id = R.id.firstCard;
            MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }
            id = R.id.firstText;
            MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.secondCard;
            MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }
            id = R.id.secondText;
            MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.thirdCard;
            MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
            if (thirdCard == null) {
                break missingId;
            }
            id = R.id.thirdText;
            MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            // rootView must be a LinearLayout, or this cast throws ClassCastException before any
            // binding is returned.
            return new CardRowBinding((LinearLayout) rootView, firstCard, firstText, secondCard, secondText, thirdCard, thirdText);
        }
        // Example: if firstCard and firstText are found but secondCard is not, id still holds
        // R.id.secondCard. The message then ends with the full resource name of that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
