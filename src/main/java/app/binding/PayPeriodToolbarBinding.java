/*
 * Holds a ConstraintLayout screen with a DefaultToolbar, a SelectPayPeriodView and a title text.
 * Callers build it from views already found and read them through its fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.payPeriodSelector.SelectPayPeriodView;
import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class PayPeriodToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SelectPayPeriodView payPeriodSelector;

    @NonNull
    public final DefaultToolbar toolbar;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * No lookups happen here, so nothing checks that the three child views actually sit under
     * root.
     */
    public PayPeriodToolbarBinding(@NonNull ConstraintLayout root,
            @NonNull SelectPayPeriodView payPeriodSelector,
            @NonNull DefaultToolbar toolbar,
            @NonNull MaterialTextView titleText) {
        this.root = root;
        this.payPeriodSelector = payPeriodSelector;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
