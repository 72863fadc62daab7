/*
 * Holds typed references to the two TextViews of clock_in_out_layout under its LinearLayout root.
 * inflate creates the view tree and hands it to bind, which builds the binding only when every
 * view is found and otherwise throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolio.R;

/**
 * Binding of clock_in_out_layout: the clock-in/out time and its day period side by side, as shown
 * in a map marker's info window.
 */
public final class Clock_in_out_layoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView clockInOutTV;
    @NonNull
    public final TextView clockInOutDayPeriodTV;

    private Clock_in_out_layoutBinding(@NonNull LinearLayout rootView, @NonNull TextView clockInOutTV,
            @NonNull TextView clockInOutDayPeriodTV) {
        this.rootView = rootView;
        this.clockInOutTV = clockInOutTV;
        this.clockInOutDayPeriodTV = clockInOutDayPeriodTV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Clock_in_out_layoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated unattached and added by hand when attachToParent is true; a
        // null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.clock_in_out_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Clock_in_out_layoutBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the labelled block early keeps in id the view that was not found, e.g.
        // R.id.clockInOutDayPeriodTV when only the time view exists, and that id names the missing
        // view in the error.
        missingId: {
            id = R.id.clockInOutTV;
            TextView clockInOutTV = ViewBindings.findChildViewById(rootView, id);
            if (clockInOutTV == null) {
                break missingId;
            }
            id = R.id.clockInOutDayPeriodTV;
            TextView clockInOutDayPeriodTV = ViewBindings.findChildViewById(rootView, id);
            if (clockInOutDayPeriodTV == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new Clock_in_out_layoutBinding((LinearLayout) rootView, clockInOutTV, clockInOutDayPeriodTV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
