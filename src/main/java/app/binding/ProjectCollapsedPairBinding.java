/*
 * Holds two ProjectCollapsedView instances given by the caller and kept in final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.solrolio.view.customView.project.ProjectCollapsedView;
import androidx.viewbinding.ViewBinding;

public final class ProjectCollapsedPairBinding implements ViewBinding {
    @NonNull public final ProjectCollapsedView first;
    @NonNull public final ProjectCollapsedView second;

    public ProjectCollapsedPairBinding(
            @NonNull ProjectCollapsedView first,
            @NonNull ProjectCollapsedView second
    ) {
        this.first = first;
        this.second = second;
    }

    @NonNull @Override
    public View getRoot() {
        // first is the root; second is reached only through its field and is not returned by
        // getRoot.
        return first;
    }
}
