/*
 * Holds the views of a swipeable item: a SwipeLayout root, a second SwipeLayout, a main view, two
 * image views named deleteCard and punchPlayButton, and three text views. The constructor stores
 * the eight views as given, and getRoot returns root rather than swipeLayoutSecondary.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.swipeRecycler.SwipeLayout;
import com.google.android.material.textview.MaterialTextView;

public final class SwipeItemBinding2 implements ViewBinding {
    @NonNull
    public final SwipeLayout root;

    @NonNull
    public final MaterialTextView additionActionLabel;

    @NonNull
    public final AppCompatImageView deleteCard;

    /**
     * Typed only as View, so callers must cast it to use anything beyond the base View API.
     */
    @NonNull
    public final View mainView;

    @NonNull
    public final AppCompatImageView punchPlayButton;

    @NonNull
    public final MaterialTextView subtitle;

    /**
     * A second SwipeLayout besides the root; getRoot never returns it, so callers reach it only
     * through this field.
     */
    @NonNull
    public final SwipeLayout swipeLayoutSecondary;

    @NonNull
    public final MaterialTextView actionText;

    /**
     * deleteCard and punchPlayButton share a type, as do additionActionLabel, subtitle and
     * actionText, and also root and swipeLayoutSecondary, so argument order decides each field.
     */
    public SwipeItemBinding2(@NonNull SwipeLayout root, @NonNull MaterialTextView additionActionLabel,
                             @NonNull AppCompatImageView deleteCard, @NonNull View mainView,
                             @NonNull AppCompatImageView punchPlayButton, @NonNull MaterialTextView subtitle,
                             @NonNull SwipeLayout swipeLayoutSecondary,
                             @NonNull MaterialTextView actionText) {
        this.root = root;
        this.additionActionLabel = additionActionLabel;
        this.deleteCard = deleteCard;
        this.mainView = mainView;
        this.punchPlayButton = punchPlayButton;
        this.subtitle = subtitle;
        this.swipeLayoutSecondary = swipeLayoutSecondary;
        this.actionText = actionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
