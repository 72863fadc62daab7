/*
 * Holds a ConstraintLayout with a NestedScrollView, a MaterialButton and a title text. It offers
 * only a constructor and getRoot, so the caller passes all four views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScrollableButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * scrollView is passed second but declared as the third field; the assignments below map by
     * name, so field order does not matter.
     */
    public ScrollableButtonBinding(@NonNull ConstraintLayout root,
            @NonNull NestedScrollView scrollView,
            @NonNull MaterialButton button,
            @NonNull MaterialTextView titleText) {
        this.root = root;
        this.button = button;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }  
}
