/*
 * Holds typed references to a screen under a ConstraintLayout root with back and clear image
 * buttons, an add button, a TextInputEditText, a TextInputLayout and a RecyclerView. All are set
 * once through the constructor without lookups or checks. getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnBack;

    @NonNull
    public final AppCompatImageButton btnClear;

    @NonNull
    public final MaterialButton btnAdd;

    @NonNull
    public final TextInputEditText etSearch;

    /**
     * In Material components, hint and error text are shown by a TextInputLayout, while the typed
     * text is read from a TextInputEditText.
     */
    @NonNull
    public final TextInputLayout tilSearch;

    @NonNull
    public final RecyclerView searchList;

    /**
     * btnBack and btnClear share the AppCompatImageButton type and are stored as given, so
     * swapping them still compiles.
     */
    public SearchListBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton btnBack,
            @NonNull AppCompatImageButton btnClear,
            @NonNull MaterialButton btnAdd,
            @NonNull TextInputEditText etSearch,
            @NonNull TextInputLayout tilSearch,
            @NonNull RecyclerView searchList) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.btnAdd = btnAdd;
        this.etSearch = etSearch;
        this.tilSearch = tilSearch;
        this.searchList = searchList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
