/*
 * Inflates task_item_layout, requires its TaskSwipeView child and wraps both in a holder. The root
 * is never attached here, so the caller adds getRoot to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.R;
import com.solrolio.view.customView.task.TaskSwipeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskSwipeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TaskSwipeView taskSwipeView;

    public TaskSwipeBinding(
            @NonNull ConstraintLayout rootView, @NonNull TaskSwipeView taskSwipeView
    ) {
        this.rootView = rootView;
        this.taskSwipeView = taskSwipeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TaskSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while returning the layout root itself, which the ConstraintLayout cast below
        // needs.
        final View root = inflater.inflate(R.layout.task_item_layout, parent, false);

        final int id = R.id.taskViewItem;
        TaskSwipeView view = (TaskSwipeView) ViewBindings.findChildViewById(root, id);
        // A missing child stops inflation with a NullPointerException that names the full resource
        // name of the id.
        if (view == null) {
            final String nameResource = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(nameResource));
        }

        return new TaskSwipeBinding((ConstraintLayout) root, view);
    }

}
