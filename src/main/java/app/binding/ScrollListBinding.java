/*
 * Holds a NestedScrollView root with a RecyclerView and two text views, all passed to the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScrollListBinding implements ViewBinding {
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final RecyclerView recycler;
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;

    public ScrollListBinding(
            @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView recycler,
            @NonNull TextView title,
            @NonNull TextView subtitle
    ) {
        this.scrollView = scrollView;
        this.recycler = recycler;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull @Override
    public View getRoot() {
        // Returns the NestedScrollView, so it is the view attached to a parent or set as content,
        // while recycler and the two text views are reached through their fields.
        return scrollView;
    }
}
