/*
 * Holds a constraint root and the navigation bar inside it, stored as given. getRoot returns the
 * root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.navigationBar.ConstructionNavigationBar;

public final class NavigationBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;
    @NonNull public final ConstructionNavigationBar navigationBar;

    public NavigationBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstructionNavigationBar navigationBar
    ) {
        this.root      = root;
        this.navigationBar = navigationBar;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
