/*
 * Holds a linear-layout root with a custom toolbar, a nested scroll view, an inner
 * LinearLayoutCompat content layout and two Material buttons. The constructor stores the six given
 * views in the matching fields, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.google.android.material.button.MaterialButton;

public final class ToolbarButtonsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialButton buttonA;

    @NonNull
    public final MaterialButton buttonB;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final DefaultToolbar toolbar;

    /**
     * buttonA and buttonB share a type, so their argument positions decide which field each fills,
     * and swapping them compiles without error.
     */
    public ToolbarButtonsBinding(@NonNull LinearLayout root, @NonNull MaterialButton buttonA,
                                 @NonNull MaterialButton buttonB,
                                 @NonNull LinearLayoutCompat contentLayout,
                                 @NonNull NestedScrollView scrollView,
                                 @NonNull DefaultToolbar toolbar) {
        this.root = root;
        this.buttonA = buttonA;
        this.buttonB = buttonB;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
