/*
 * Keeps references to a ConstraintLayout root holding two image buttons, two cards, a ViewPager2
 * and a constraint Group. All views are passed in complete through the constructor and kept in
 * final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

public final class ViewPagerCardsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageButton button1;
    @NonNull public final MaterialCardView card1;
    @NonNull public final ViewPager2 pager;
    @NonNull public final AppCompatImageButton button2;
    @NonNull public final MaterialCardView card2;
    /**
     * Setting the Group's visibility applies to the views it references in the layout; which views
     * those are is not set here.
     */
    @NonNull public final Group group;

    /**
     * Parameters of the same type, button1 and button2 or card1 and card2, are told apart only by
     * their position in the call.
     */
    public ViewPagerCardsBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageButton button1,
            @NonNull MaterialCardView card1,
            @NonNull ViewPager2 pager,
            @NonNull AppCompatImageButton button2,
            @NonNull MaterialCardView card2,
            @NonNull Group group
    ) {
        this.root = root;
        this.button1 = button1;
        this.card1 = card1;
        this.pager = pager;
        this.button2 = button2;
        this.card2 = card2;
        this.group = group;
    }

    @NonNull @Override
    public View getRoot() {
        return root;
    }
}
