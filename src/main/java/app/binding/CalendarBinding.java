/*
 * Gives typed access to a ScrollView root and the CalendarView inside it. Either inflate call
 * expands the calendar layout and passes the new root to bind. bind finds the CalendarView among
 * the root's descendants and builds the binding, or throws naming the missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.CalendarView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class CalendarBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final CalendarView calendarView;

    public CalendarBinding(@NonNull ScrollView root,
            @NonNull CalendarView calendarView) {
        this.root = root;
        this.calendarView = calendarView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater does not attach the view; a given parent only
        // supplies layout params, and attaching happens below when asked.
        View root = inflater.inflate(R.layout.calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }
            // rootView must be a ScrollView, or this cast throws ClassCastException.
            return new CalendarBinding((ScrollView) rootView, calendarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
