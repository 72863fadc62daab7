/*
 * Binds a SwipeLayout root to the views inside it: three titles, two icons, a divider, a second
 * SwipeLayout, two action images, a main view and an action label. bind looks up the eleven
 * children by ID and throws NullPointerException naming the first missing one. Otherwise it casts
 * the root to SwipeLayout and builds the binding. The root itself becomes firstSwipe, while
 * secondSwipe is found by ID beneath it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.solrolio.view.customView.swipeRecycler.SwipeLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class SwipeItemBinding implements ViewBinding {
    /**
     * Set from the root view passed to bind, not from an ID lookup.
     */
    @NonNull public final SwipeLayout firstSwipe;
    @NonNull public final MaterialTextView title1;
    @NonNull public final AppCompatImageView icon1;
    @NonNull public final View divider;
    @NonNull public final AppCompatImageView icon2;
    @NonNull public final MaterialTextView title2;
    /**
     * Found by R.id.secondSwipe under the root, so it is a different view from firstSwipe.
     */
    @NonNull public final SwipeLayout secondSwipe;
    @NonNull public final MaterialTextView title3;
    @NonNull public final AppCompatImageView punchPlayButton;
    @NonNull public final AppCompatImageView deleteCard;
    /**
     * mainView and divider are typed as plain View, so any view class with those IDs satisfies
     * bind.
     */
    @NonNull public final View mainView;
    @NonNull public final MaterialTextView additionActionLabel;

    /**
     * Argument order follows the field order. The three MaterialTextView and four
     * AppCompatImageView parameters can be swapped among themselves without a compile error.
     */
    public SwipeItemBinding(
            @NonNull SwipeLayout firstSwipe,
            @NonNull MaterialTextView title1,
            @NonNull AppCompatImageView icon1,
            @NonNull View divider,
            @NonNull AppCompatImageView icon2,
            @NonNull MaterialTextView title2,
            @NonNull SwipeLayout secondSwipe,
            @NonNull MaterialTextView title3,
            @NonNull AppCompatImageView punchPlayButton,
            @NonNull AppCompatImageView deleteCard,
            @NonNull View mainView,
            @NonNull MaterialTextView additionActionLabel
    ) {
        this.firstSwipe = firstSwipe;
        this.title1 = title1;
        this.icon1 = icon1;
        this.divider = divider;
        this.icon2 = icon2;
        this.title2 = title2;
        this.secondSwipe = secondSwipe;
        this.title3 = title3;
        this.punchPlayButton = punchPlayButton;
        this.deleteCard = deleteCard;
        this.mainView = mainView;
        this.additionActionLabel = additionActionLabel;
    }

    @NonNull @Override
    public View getRoot() {
        return firstSwipe;
    }

    @NonNull
    public static SwipeItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order divider, icon1, icon2, secondSwipe, title1, title2, title3,
        // punchPlayButton, deleteCard, mainView, additionActionLabel. The first null found breaks
        // out with id set to that view's ID, so later views are not searched.
        missingId: {
            id = R.id.divider;
            // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup, so a
            // root that is not a group fails here, naming divider.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.icon1;
            AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }
            id = R.id.icon2;
            AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }
            id = R.id.secondSwipe;
            SwipeLayout secondSwipe = ViewBindings.findChildViewById(rootView, id);
            if (secondSwipe == null) {
                break missingId;
            }
            id = R.id.title1;
            MaterialTextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }
            id = R.id.title2;
            MaterialTextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }
            id = R.id.title3;
            MaterialTextView title3 = ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }
            id = R.id.punchPlayButton;
            AppCompatImageView punchPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (punchPlayButton == null) {
                break missingId;
            }
            id = R.id.deleteCard;
            AppCompatImageView deleteCard = ViewBindings.findChildViewById(rootView, id);
            if (deleteCard == null) {
                break missingId;
            }
            id = R.id.mainView;
            View mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }
            id = R.id.additionActionLabel;
            MaterialTextView additionActionLabel = ViewBindings.findChildViewById(rootView, id);
            if (additionActionLabel == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a SwipeLayout, after all
            // eleven lookups have succeeded.
            return new SwipeItemBinding((SwipeLayout) rootView, title1, icon1, divider, icon2, title2, secondSwipe, title3,
                    punchPlayButton, deleteCard, mainView, additionActionLabel);
        }
        // Reached only via a break; the message ends with the resource name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
