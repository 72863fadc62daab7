package app.binding;

import android.view.View;
import android.widget.CalendarView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a platform CalendarView inside a ScrollView root, so the calendar can scroll vertically.
 */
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
}
