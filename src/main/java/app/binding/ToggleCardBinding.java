/*
 * Holds a ConstraintLayout root with a card, an action button, an AutoCompleteTextView, a nested
 * search bar binding, a RecyclerView and a toggle button. The constructor stores each reference
 * once, and getRoot returns the outer ConstraintLayout rather than the card.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.toggleButton.ToggleButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ToggleCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AutoCompleteTextView searchInput;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToggleButton toggleButton;

    /**
     * A child card, separate from rootView; getRoot never returns it.
     */
    @NonNull
    public final MaterialCardView cardView;

    /**
     * A nested binding, not a view; its own getRoot reaches the search bar's root.
     */
    @NonNull
    public final SearchBarBinding searchBar;

    /**
     * Every parameter has a distinct type, so a swapped pair fails to compile.
     */
    public ToggleCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardView,
            @NonNull MaterialButton actionButton,
            @NonNull AutoCompleteTextView searchInput,
            @NonNull SearchBarBinding searchBar,
            @NonNull RecyclerView recyclerView,
            @NonNull ToggleButton toggleButton
    ) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.toggleButton = toggleButton;
        this.searchBar = searchBar;
    }


    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
