/*
 * Holds a ConstraintLayout root with back and clear image buttons and a TextInputEditText, all set
 * once through the constructor. getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton ibtnBack;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final AppCompatImageButton ibtnClear;

    /**
     * Parameter order differs from field order: both buttons come first, back before clear, and
     * rootView is third. Callers must pass arguments in this order, not in the order the fields
     * are declared.
     */
    public SearchBarBinding(@NonNull AppCompatImageButton ibtnBack,
            @NonNull AppCompatImageButton ibtnClear,
            @NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText searchInput) {
        this.rootView = rootView;
        this.ibtnBack = ibtnBack;
        this.searchInput = searchInput;
        this.ibtnClear = ibtnClear;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
