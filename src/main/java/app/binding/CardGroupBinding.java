/*
 * Binds a layout whose linear root must contain three cards. inflate builds the view tree from the
 * card_group layout and hands it to bind. bind looks up each card by id in turn and either builds
 * the binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class CardGroupBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    // The three cards are passed in but not kept.
    public CardGroupBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull MaterialCardView firstCard,
            @NonNull MaterialCardView secondCard,
            @NonNull MaterialCardView thirdCard
    ) {
        this.root = root;
    }

    @NonNull @Override public final View getRoot() { return root; }

    /**
     * When attachToParent is true, parent must be non-null, since the view is added to it
     * directly.
     */
    @NonNull
    public static CardGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching, while a non-null parent still supplies
        // layout parameters; attaching happens separately just below.
        View root = inflater.inflate(R.layout.card_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardGroupBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so breaking out of the labeled block leaves id
        // naming the first view not found. A full match returns from inside the block and never
        // reaches the throw.
        missingId: {
            id = R.id.firstCard;
            MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }
            id = R.id.secondCard;
            MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }
            id = R.id.thirdCard;
            MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
            if (thirdCard == null) {
                break missingId;
            }
            return new CardGroupBinding((LinearLayoutCompat) rootView, firstCard, secondCard, thirdCard);
        }
        // getResourceName turns the numeric id into its readable resource name, so a missing
        // second card is reported by the name of secondCard's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
