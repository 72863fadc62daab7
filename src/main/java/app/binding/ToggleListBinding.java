/*
 * Holds a ConstraintLayout root with back and clear image buttons, an AutoCompleteTextView, a
 * nested search bar binding, a RecyclerView and a toggle button; the constructor stores each
 * reference once and getRoot returns the root. Nothing is inflated or looked up here.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.toggleButton.ToggleButton;

public final class ToggleListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AppCompatImageButton clearButton;

    @NonNull
    public final AutoCompleteTextView searchInput;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToggleButton toggleButton;

    /**
     * A nested binding, not a view; its views and root are reached through its own fields.
     */
    @NonNull
    public final SearchBarBinding searchBar;

    /**
     * backButton and clearButton share a type, so swapping those two arguments compiles and
     * exchanges the fields.
     */
    public ToggleListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton backButton,
            @NonNull AutoCompleteTextView searchInput,
            @NonNull SearchBarBinding searchBar,
            @NonNull AppCompatImageButton clearButton,
            @NonNull RecyclerView recyclerView,
            @NonNull ToggleButton toggleButton
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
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
