/*
 * Wraps a ScrollView root and the PayPeriodSelector inside it; with only a constructor and
 * getRoot, the caller must pass both views already found.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.payPeriodSelector.PayPeriodSelector;

public final class PayPeriodSelectorBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final PayPeriodSelector payPeriodSelector;

    public PayPeriodSelectorBinding(@NonNull ScrollView root,
            @NonNull PayPeriodSelector payPeriodSelector) {
        this.root = root;
        this.payPeriodSelector = payPeriodSelector;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
