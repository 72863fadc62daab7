/*
 * Holds a project item layout: a ConstraintLayout root with an AppCompatToggleButton, a
 * ProjectSwipeCardView and a nested CardEditBinding. The nested binding's views are reached
 * through the swipeActions field rather than repeated here. All four are set once in the
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView;

public final class SwipeProjectItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatToggleButton favoriteToggle;
    @NonNull
    public final ProjectSwipeCardView cardView;
    @NonNull
    public final CardEditBinding swipeActions;

    public SwipeProjectItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatToggleButton favoriteToggle, @NonNull ProjectSwipeCardView cardView, @NonNull CardEditBinding swipeActions) {
        this.root = root;
        this.favoriteToggle = favoriteToggle;
        this.cardView = cardView;
        this.swipeActions = swipeActions;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
