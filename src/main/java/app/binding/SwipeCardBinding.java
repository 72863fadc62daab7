/*
 * Holds a constraint root with a divider, a label and a project swipe card, each stored as given.
 * getRoot returns the root for display.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SwipeCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialTextView labelText;
    @NonNull
    public final ProjectSwipeCardView projectCard;

    /**
     * Parameters follow the field order, so positional calls line up with the declarations.
     */
    public SwipeCardBinding(
            @NonNull ConstraintLayout root,
            @NonNull View divider,
            @NonNull MaterialTextView labelText,
            @NonNull ProjectSwipeCardView projectCard
    ) {
        this.root       = root;
        this.divider    = divider;
        this.labelText  = labelText;
        this.projectCard = projectCard;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
