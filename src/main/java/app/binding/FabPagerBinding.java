/*
 * Holds a constraint-layout root with a ViewPager2 pager, an extended floating action button and
 * an expandable floating action button. The constructor takes views already found by the caller
 * and stores them as given. getRoot returns the constraint layout, so the pager and both buttons
 * are reached only through their fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.floatingExpandableActionButton.FloatingExpandableActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FabPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ExtendedFloatingActionButton extendedFab;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final FloatingExpandableActionButton expandableFab;

    public FabPagerBinding(@NonNull ConstraintLayout root,
                           @NonNull ExtendedFloatingActionButton extendedFab,
                           @NonNull ViewPager2 pager,
                           @NonNull FloatingExpandableActionButton expandableFab) {
        this.root = root;
        this.extendedFab = extendedFab;
        this.pager = pager;
        this.expandableFab = expandableFab;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
